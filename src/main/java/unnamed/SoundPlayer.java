/*
 * Plays one bundled MP3 clip at a time. playSound first stops and closes the previous player and
 * its stream through stopPlayer, then opens the named resource and starts a new player. Both
 * objects stay in shared static fields so that the next call can release them. Only unexpected
 * exceptions are printed.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

public final class SoundPlayer {
	public static Player player = null;
	public static InputStream soundStream = null;
	
	
	/**Stop sound player
	 */
	private static void stopPlayer()
	{
		if(player != null) {
			try {
			    // stop applies only to a started player; close runs either way.
			    if (player.getState() == Player.STARTED) player.stop();
				player.close();
			} catch (MediaException e) {

			} catch (Exception e) {
			}
		}
		
		if(soundStream != null) {
			try {
				soundStream.close();
			} catch (IOException e) {
			} catch (Exception e) {
			}
		}
	}
	
	public static void playSound(String sound) {
		// Kill current sound
		try{
			stopPlayer();
			
			// For example, "04_Go" resolves to /Resources/Audio/04_Go.mp3.
			soundStream = System.class.getResourceAsStream("/Resources/Audio/" + sound + ".mp3");
			player = Manager.createPlayer(soundStream, "audio/mpeg");

			// Start new sound
			player.realize();
			player.prefetch();
			player.start();
			
		} catch (java.io.IOException e){
		} catch (MediaException e) {
		} catch (Exception e) {
			System.out.println("Unknown Sound Error : " + e.toString());
		} 
	}
	  
}
