package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import LORVIVEL.SSMidlet;

import static org.junit.Assert.assertTrue;

/**
 * Starts a MIDlet in MicroEmulator without a display, on the 240x320 screen, and sends it keys as
 * the host does.
 */
final class Host {

    static final int SELECT = -6;

    static SSMidlet start(String midletClass) {
        Headless.main(new String[] {"--resizableDevice", "240", "320", "--appclassloader", "system", midletClass});
        await(() -> MIDletBridge.getCurrentMIDlet() instanceof SSMidlet
                && ((SSMidlet) MIDletBridge.getCurrentMIDlet()).main != null);
        return (SSMidlet) MIDletBridge.getCurrentMIDlet();
    }

    /** Puts the key on the host's event queue. */
    static DisplayAccess send(int keyCode) {
        DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
        display.keyPressed(keyCode);
        return display;
    }

    /** Sends the key, and returns once the host's event thread has handled it. */
    static void press(int keyCode) {
        DisplayAccess display = send(keyCode);
        CountDownLatch handled = new CountDownLatch(1);
        display.getDisplay().callSerially(handled::countDown);
        try {
            assertTrue("key not handled", handled.await(20, TimeUnit.SECONDS));
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Presses the key that the device maps to the game action, as an arrow key does. */
    static void pressAction(Canvas canvas, int gameAction) {
        press(canvas.getKeyCode(gameAction));
    }

    /** Waits until the menu is current and its intro has ended. */
    static void awaitMenu(GameCanvas canvas) {
        await(() -> canvas.currentPage instanceof MenuPage && ((MenuPage) canvas.currentPage).state == 3);
    }

    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
