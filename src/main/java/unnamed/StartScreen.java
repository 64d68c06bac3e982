/*
 * Plays an eleven-frame opening animation over the background with a menu hint, then waits for a
 * key. State 0 advances one frame per update, and state 1 means the animation has ended. Any
 * non-select key in state 1 sets state 2, which the next update turns into a navigation to
 * ScanScreen. Select at any point navigates to MenuPage instead.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class StartScreen extends BaseScreen {

    //====================================================
    //PUBLIC ===============================================
    public int     state;
    public int     frame;
    public Image   frameImage;
    public Image menuImage;
    public int     frameCount = 11;

    //====================================================
    //INIT ===================================================
    /**
     * Initializes the screen.
     */
    public final void init() {
        resetItems(); // Clear screen items
        active = true;
                       try {
         menuImage = Image.createImage("/Resources/menu.png");
          }catch (IOException ioe) {
        }

    }

    public final void enter(PageArgs args) {
        System.gc();
        // -1 makes the advanceFrame call below load frame 0.
        frame = -1;
        active = true;
        MainGame.frameRate = 8;
        advanceFrame();
        SoundPlayer.playSound("03_Expand");
        state = 0;
    }

    public final boolean advanceFrame() {
        try {
            // Returns true after loading a frame. Once frame 10 is shown, the next call resets
            // frame to 0 without loading and returns false, which update treats as the end. A load
            // error also returns false.
            if (frame+1 < frameCount) {
                frame++;
                frameImage = null;
                System.gc();
                // File numbers run one above the frame index and are two digits wide. Frames 0 to
                // 8 get a leading zero, giving __f01 to __f09, and frames 9 and 10 use __f10 and
                // __f11.
                if(frame<9){
                frameImage = Image.createImage("/Resources/Start/__f0"+(frame+1)+".png");}
                else
                frameImage = Image.createImage("/Resources/Start/__f"+(frame+1)+".png");
                return true;
            }
            else frame = 0;
        }
        catch (Exception e) {
            System.out.println("ERROR: "+e.toString());
        }
        return false;
    }

    public final void onKey(int event) {
        if(event==InputKeys.selectKey()){
          ScreenRouter.navigate(MenuPage.class, null);
        }
          else {
        // Non-select keys pressed while the animation runs are ignored.
        if (state == 1) {
            state = 2;
        }
          }
        repaintNeeded = true;
    }


    public final void paint(Graphics g) {
        MainGame.bufferGraphics.setClip(0, 0, DisplayConfig.getWidth(), DisplayConfig.getHeight());
        MainGame.bufferGraphics.drawImage(MainGame.background, 0, 0, 0);
        MainGame.bufferGraphics.drawImage(frameImage,
            DisplayConfig.getWidth()/2,
            DisplayConfig.getHeight()/2,
            Graphics.VCENTER|Graphics.HCENTER);
         MainGame.bufferGraphics.drawImage(menuImage,
        5,  DisplayConfig.getHeight() - menuImage.getHeight(), 0);

        g.drawImage(MainGame.buffer, 0, 0, 0);
        repaintNeeded = true;
    }


    public final void update() {
        if (state == 0) {
            if (!advanceFrame()) {
                state = 1;
            }
        }
        else if (state == 2) {
            // While state stays 2, every update calls navigate again, each call replacing the
            // stored request.
            ScreenRouter.navigate(ScanScreen.class, null);

         }
        repaintNeeded = true;
    }


    public final void release() {
        frameImage = null;
                menuImage = null;
    }

}
