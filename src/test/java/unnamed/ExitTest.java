/*
 * Starts the fingerprint MIDlet in the host, selects the last menu item, and checks that the game
 * thread ends, main is cleared and the MIDlet is no longer current.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

import LORVIVEL.SSMidlet;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

public class ExitTest {

    @Test
    public void exitItemEndsTheMidlet() {
        SSMidlet midlet = Host.start("Pack.FingerPrint");
        GameCanvas canvas = midlet.main;
        Host.awaitMenu(canvas);
        // Three downs move the cursor from index 0 to 3, the last of the four items.
        for (int i = 0; i < 3; i++) Host.pressAction(canvas, Canvas.DOWN);
        Host.send(Host.SELECT);
        Host.await(() -> !canvas.gameThread.isAlive());
        assertNull(midlet.main);
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }
}
