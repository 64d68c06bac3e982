/*
 * Starts the LORVIVEL MIDlet in the host and checks that its first page is CreditsScreen and that
 * any key ends the game thread and the MIDlet.
 */
package unnamed;

import org.junit.Test;
import org.microemu.MIDletBridge;

import LORVIVEL.SSMidlet;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

public class SSMidletTest {

    @Test
    public void creditsScreenExitsOnAnyKey() {
        SSMidlet midlet = Host.start("LORVIVEL.SSMidlet");
        GameCanvas canvas = midlet.main;
        assertTrue(canvas.currentPage instanceof CreditsScreen);
        // Send queues the digit 7 without waiting for the event thread to handle it.
        Host.send('7');
        Host.await(() -> !canvas.gameThread.isAlive());
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
