package LORVIVEL;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;

/**
 * The base Midlet class
 *
 * The SSMidlet class handles all the basic functions that any midlet would be
 * expected to do.
 */
public class SSMidlet extends MIDlet {

    //====================================================
    //PRIVATE ==============================================
    /**
     * Midlet's display object
     */
    private Display display;

    /**
     * Flag to indicate if the Midlet still needs to be started
     * Prevents repeated calls to startApp() from starting it again
     */
    private boolean needsStart = true;


    //====================================================
    //PUBLIC ===============================================
    /**
     * Main GameCanvas of this Midlet
     */
    public GameCanvas main;


    //====================================================
    //MISC ================================================
    /**
     * Called when the Midlet is started.
     * This function only starts the Midlet once and initializes
     * the canvas display.
     */
    public void startApp() {
        System.out.println("Start App!");
        // startApp runs again on every resume. needsStart is cleared only after a successful init,
        // so a resume never rebuilds the canvas.
        if (needsStart) {
            if (display == null) display = Display.getDisplay(this);
            InitMain();
            // If init fails, the MIDlet exits instead of showing a half-built canvas.
            if (main.init(this, display)) {
                main.startGame();
                display.setCurrent(main);
                needsStart = false;
            } else Exit();
        }
    }

    /**
     * Called to create the main game canvas. Override if a different class
     * is used.
     */
    public void InitMain() { if (main == null) main = new GameCanvas(); }

    /**
     * Returns a reference to the midlet's display object
     */
    public Display GetDisplay() { return display; }

    /**
     * Pause the Midlet
     * Only logs the pause
     */
    public void pauseApp() {
        System.out.println("Pause App!");
    }

    /**
     * Performs a platform request
     */
    public void PlatformRequest(String url) {
        // Errors are only logged, so a failed request leaves the MIDlet running.
        try { platformRequest(url); }
        catch (Exception e) { System.out.println("Platform Request Error : "+e.toString()); }
    }

    /**
     * Destroys the midlet
     */
    public void destroyApp(boolean unconditional) {
        if (main != null) main.stopGame();
    }

    /**
     * Called to exit the program
     *
     * Destroys the midlet and calls notifyDestroyed()
     */
    public void Exit() {
        // main is cleared after stopping so that the destroyApp call below does not stop the game
        // a second time.
        if (main != null) {
            main.stopGame();
            main = null;
        }
        System.out.println("*** LIBRARY EXITING ***");
        destroyApp(true);
        // A MIDlet that ends itself must report it this way, because the platform does not call
        // destroyApp for it.
        notifyDestroyed();
    }

    //====================================================
}
