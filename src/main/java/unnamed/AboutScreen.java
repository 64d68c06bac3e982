/*
 * Shows a static about page. On entry it loads an about image and a menu hint image. Paint draws
 * them over the shared background into the MainGame back buffer and copies that buffer to the
 * screen in one call. Pressing select requests a navigation to the transition screen, naming this
 * page as the source and the menu as the destination. The images are held only between enter and
 * release.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class AboutScreen extends BaseScreen {

    //====================================================
    //PUBLIC ===============================================


    public Image   aboutImage;
           public   Image   menuImage;
    //====================================================
    //INIT ===================================================
    /**
     * Initializes the screen.
     */
    public final void init() {
        resetItems(); // Clear screen items
        active = true;
    }

    public final void enter(PageArgs args) {
        System.gc();

        active = true;
        MainGame.frameRate = 8;
        try{
          // If either load throws, the exception is printed and entry carries on with that field
          // left as it was.
          aboutImage= Image.createImage("/Resources/about.png");
           menuImage= Image.createImage("/Resources/menu.png");
          }
         catch(IOException e){
     e.printStackTrace();
         }
    }

    public final void onKey(int event) {
      if(event==InputKeys.selectKey()){
            Hashtable param = new Hashtable();
               param.put("currentpage","about");
               param.put("nextpage","menu");
               // TransitionScreen.enter reads the "currentpage" and "nextpage" keys and maps any
               // value other than about or help, including menu, to page 0.
               ScreenRouter.navigate(TransitionScreen.class, param);
       }
          repaintNeeded = true;

    }


    public final void paint(Graphics g) {
        MainGame.bufferGraphics.setClip(0, 0, DisplayConfig.getWidth(),DisplayConfig.getHeight());
              MainGame.bufferGraphics.drawImage(MainGame.background, 0, 0, 0);
           MainGame.bufferGraphics.drawImage(aboutImage,DisplayConfig.getWidth()/2,
                DisplayConfig.getHeight()/2,
                 Graphics.VCENTER|Graphics.HCENTER);

             // Anchor 0 places the image by its top-left corner, so subtracting its height sits
             // the hint flush with the bottom edge, 5 pixels in from the left.
             MainGame.bufferGraphics.drawImage(menuImage,
                   5,
                   DisplayConfig.getHeight() - menuImage.getHeight(),
                                        0);
          g.drawImage(MainGame.buffer, 0, 0, 0);

        // Setting the flag again after drawing keeps consumeRepaint returning true on its next
        // call, so this screen asks to be redrawn every time.
        repaintNeeded = true;
    }


    public final void update() {
        repaintNeeded = true;
    }


    public final void release() {
                aboutImage = null;
                menuImage = null;
          }

    //====================================================
}
