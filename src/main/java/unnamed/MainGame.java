/*
 * Game canvas for the app. It creates a back buffer the size of the canvas and loads the
 * background image, keeping both in static fields that every screen draws through. Screens paint
 * into bufferGraphics and then copy buffer to the real Graphics in one call. Its first page is a
 * MenuPage initialised here.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MainGame extends GameCanvas {

    //====================================================
    //PUBLIC ===============================================
    /**
     * background image
     */
    public static Image   background;

    /**
     * Buffer to draw game clips onto.
     */
    public static Image buffer;

    /**
     * Buffer graphics.
     */
    public static Graphics bufferGraphics;
    //====================================================

    //====================================================
    //PRIVATE ==============================================
    /**
     * Creates the back buffer and loads the background image.
     */
    private boolean loadAssets() {

        // An IOException from the background load makes loading report failure, while the buffer
        // created above stays assigned.
        try {
            buffer = Image.createImage(getWidth(), getHeight());
            bufferGraphics = buffer.getGraphics();
            background = Image.createImage("/Resources/background.png");
        }
        catch (IOException ioe) {
            ioe.printStackTrace();
            return false;
        }

        return true;
    }
    //====================================================

    //====================================================
    //PUBLIC ===============================================
    /**
     * Loads the assets.
     */
    public final boolean checkAssets() {
        // Returns false exactly when loadAssets failed.
        if (!loadAssets())
            return false;
        return true;
    }

    /**
     * Create the first page.
     */
    public final boolean createFirstPage() {
        MenuPage mp = new MenuPage();
        mp.init();
        // currentPage is inherited. init runs before the page is stored, and enter is not called
        // here.
        currentPage = mp;
        return true;
    }
    //====================================================
}
