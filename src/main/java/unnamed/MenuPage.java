/*
 * Runs the main menu as a timed state machine stepped by update. An entry with null arguments
 * plays the square frames Square/0 to Square/3, pausing one second after frame 2, then the opening
 * frames Menu/1 to Menu/4, and only then accepts input. Any non-null entry jumps straight to the
 * menu with Menu/4.png. onKey moves a highlight bar over four items and hands the choice to
 * ScreenRouter or exits the app. paint composes each frame in MainGame's off-screen buffer and
 * then copies it to the screen.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class MenuPage extends BaseScreen {
	
	// Fields
	public Image image;
	public int imageIndex;
	public long stateStartTime = 0;
	public int state = 0;
	public int selectedIndex = 0;
	public Rect cursorRect;
	
	// States
	private static final int STATE_INTRO = 0;
	/**
	 * State values are only compared for equality, so their numbers carry no order.
	 */
	private static final int STATE_DELAY = 9;
	private static final int STATE_WAITING = 5;
	private static final int STATE_OPENING = 2;
	private static final int STATE_MENU = 3;
	
	// Initiate MenuPage
	public final void init() {
		this.resetItems();
		this.selectedIndex = 0;
		this.active = true;
		this.cursorRect = new Rect(58,125,124,18);
	}
	
	// Enter MenuPage
	public final void enter(PageArgs args) {	
		// Run garbage collection from previous page
		System.gc();
		
		// Transition effects
		this.selectedIndex = 0;
		this.imageIndex = -1;
		this.active = true;
		
		MainGame.frameRate = 8;
		stateStartTime = System.currentTimeMillis();
		
		// Decide transition
		if (args.args == null) {
			// advanceImage reads state before it is set below; on a new instance state is 0
			// (STATE_INTRO), so imageIndex goes from -1 to 0 and Square/0.png loads.
			this.advanceImage();
			this.state = STATE_INTRO;
		}
		else {
			// Index 4 is the last opening frame, so the menu looks the same as when the animation
			// finishes.
			this.imageIndex=0;
			
			try{
				this.image = Image.createImage("/Resources/Menu/4.png");
			} catch (java.io.IOException e){
				e.printStackTrace();
			}
			
			this.state = STATE_MENU;
		}
	}
	
	// Load next image
	public final boolean advanceImage() {
		
		try{
			if (this.state == STATE_INTRO || this.state == STATE_WAITING) {
				// Square frames run from 0 to 3; from index 3 the test fails and the returned
				// false ends the phase.
				if (((this.imageIndex + 1) < 4)) {
					this.imageIndex++;
					// The old image is dropped and collected first so it can be reclaimed before
					// the next one is decoded.
					this.image = null;
					System.gc();
					this.image = Image.createImage("/Resources/Square/" + this.imageIndex + ".png");
					
					return true;
				}
			}
			else if (this.state == STATE_OPENING) {
				// update resets imageIndex to 0 before this phase starts, so Menu/1 to Menu/4 load
				// and Menu/0 is skipped.
				if ((this.imageIndex + 1) < 5) {
					
					this.imageIndex++;
					this.image = null;
					System.gc();
					this.image = Image.createImage("/Resources/Menu/" + this.imageIndex + ".png");
					
					return true;
				}
			}
		} catch (Exception e){
			System.out.println("ERROR: " + e.toString());
		}
		
		// False also comes back when the state has no frame sequence or when loading threw.
		return false;
	}
	
	/**Pass key events to MenuPage
	 * @param key keycode of event
	 */
	public final void onKey(int key) {
		
		
			
			if (this.state == STATE_MENU) {
				if (key == InputKeys.upKey()) {
					if (this.selectedIndex > 0) {
						SoundPlayer.playSound("04_Go");
						this.selectedIndex--;
						// Moving by one bar height keeps the highlight on the row of the selected
						// item while selectedIndex stays within 0 to 3.
						cursorRect.y -= cursorRect.height;
					}
				}
				else if (key == InputKeys.downKey()) {
					if ((this.selectedIndex + 1) < 4) {
						SoundPlayer.playSound("04_Go");
						
						this.selectedIndex++;
						cursorRect.y += cursorRect.height;
					}
				}
				else if (key == InputKeys.selectKey()) {
					if (this.selectedIndex == 0){
	    				ScreenRouter.navigate(StartScreen.class, null);

					}
					else if (this.selectedIndex == 1){
	    				Hashtable<String,String> args = new Hashtable<String, String>();
	    				args.put("currentpage", "menu");
	    				args.put("nextpage", "help");

	    				ScreenRouter.navigate(TransitionScreen.class, args);

					}
					else if (this.selectedIndex == 2){
	    				Hashtable<String,String> args = new Hashtable<String, String>();
	    				args.put("currentpage", "menu");
	    				args.put("nextpage", "about");

	    				ScreenRouter.navigate(TransitionScreen.class, args);

					}	
					else if (this.selectedIndex == 3){
						SoundPlayer.playSound("05_Complete");
						GameCanvas.exitApp();
					}
				}
			}
			
			// Every key, handled or not, requests a repaint.
			this.repaintNeeded = true;
	}
	
	/**Draw current frame
	 * @param gr Graphics instance to draw with
	 */
	public final void paint(Graphics gr) {
		
		// Draw image
	    MainGame.bufferGraphics.setClip(0, 0, DisplayConfig.getWidth(), DisplayConfig.getHeight());
		MainGame.bufferGraphics.drawImage(MainGame.background, 0, 0, 0);
		
		if (this.state == STATE_MENU) {
			// The bar is drawn before the centered image, so the image is layered over the
			// highlight.
			MainGame.bufferGraphics.setColor(0x0E5CC2);
			MainGame.bufferGraphics.fillRect(cursorRect.x, cursorRect.y, cursorRect.width, cursorRect.height);
		}

		MainGame.bufferGraphics.drawImage(this.image, DisplayConfig.getWidth() / 2, DisplayConfig.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
		gr.drawImage(MainGame.buffer, 0, 0, 0);
	}
	
	
	// Update frame
	public final void update() {
		if (this.state == STATE_INTRO) {
			// Intro advances one Square frame per tick until index 2, then stamps the time for the
			// one-second delay.
			if (this.imageIndex != 2) {
				this.advanceImage();
			}
			else {
				this.stateStartTime = System.currentTimeMillis();
				this.state = STATE_DELAY;
			}
		}
		else if (this.state == STATE_DELAY) {
			if ((System.currentTimeMillis() - this.stateStartTime) > 1000) {
				this.state = STATE_WAITING;
			}
		}
		else if (this.state == STATE_WAITING) {
			// Waiting loads Square/3; the next call returns false, which plays the expand sound
			// and starts the opening.
			if (!this.advanceImage()) {
				SoundPlayer.playSound("03_Expand");
				this.state = STATE_OPENING;
				this.imageIndex = 0;
			}
		}
		else if (this.state == STATE_OPENING) {
			if (!this.advanceImage()) {
				this.state = STATE_MENU;
			}
		}
		
		// A repaint is requested on every tick, so the page redraws each frame even when nothing
		// changed.
		this.repaintNeeded = true;
	}
	// Exit Page
	public final void release() {
		
		this.image = null;
	}
	
}
