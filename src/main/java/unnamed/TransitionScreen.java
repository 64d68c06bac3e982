/*
 * Plays a short frame animation between pages, driven by string parameters naming the page being
 * left and the page to reach. enter maps "about" to 1, "help" to 2 and anything else to 0 for both
 * pages. Coming from the menu (page 0) it loads an eight-frame opening series, otherwise a
 * reversed closing series. Each paint draws the current frame and then advances it. Once the last
 * frame is reached, update requests navigation to the menu, about or help screen chosen by toPage.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class TransitionScreen extends BaseScreen {

    //====================================================
    //PUBLIC ===============================================

    public int     fromPage;
    public int     toPage;
    public int     frameIndex;
    /**
     * Frames are shown in list order; entries may repeat the same Image object, so each file is
     * decoded only once.
     */
    public Vector  frames;

 //==============================================
 //INIT ===================================================
    /**
     * Initializes the screen.
     */
    public final void init() {
        resetItems(); // Clear screen items
        active = true;

        // The Vector is created once here and reused by each enter, which empties it before
        // refilling.
        frames = new Vector();
     }

    public final void enter(PageArgs args) {
        System.gc();
        // args must carry both "nextpage" and "currentpage"; get returns null for a missing key,
        // and toString would then throw.
        String dest = args.args.get("nextpage").toString();
        if(dest.equals("about"))toPage = 1;
        else if(dest.equals("help"))toPage =2;
        else toPage =0;

        dest = args.args.get("currentpage").toString();
        if(dest.equals("about"))fromPage = 1;
        else if(dest.equals("help"))fromPage = 2;
        else fromPage = 0;
    // load the frames sequence depending on the page we come from
        frameIndex = 0;
        active = true;
        MainGame.frameRate = 8;
        loadSeries();
      }

     public final boolean loadSeries() {

        try
        {
       frames.removeAllElements();
     // for opening Images
         if(fromPage == 0){
        frames.addElement(Image.createImage("/Resources/BaseAnim/3.png")) ;
        frames.addElement(Image.createImage("/Resources/BaseAnim/2.png")) ;
        frames.addElement(Image.createImage("/Resources/BaseAnim/1.png")) ;
        // The opening series shows 3, 2, 1, then 1, 2, 3 again by reusing the loaded objects, then
        // 4 and 5. That makes eight frames from five files.
        frames.addElement(frames.elementAt(2)) ;
        frames.addElement(frames.elementAt(1)) ;
        frames.addElement(frames.elementAt(0)) ;
        frames.addElement(Image.createImage("/Resources/BaseAnim/4.png")) ;
        frames.addElement(Image.createImage("/Resources/BaseAnim/5.png")) ;
        }
// for closing Animation
        else{
          frames.addElement(Image.createImage("/Resources/BaseAnim/5.png")) ;
          frames.addElement(Image.createImage("/Resources/BaseAnim/4.png")) ;
          frames.addElement(Image.createImage("/Resources/BaseAnim/3.png")) ;
          frames.addElement(Image.createImage("/Resources/BaseAnim/2.png")) ;
          frames.addElement(Image.createImage("/Resources/BaseAnim/1.png")) ;
          // The closing series shows 5, 4, 3, 2, 1, then 1, 2, 3 again from the images already
          // loaded.
          frames.addElement(frames.elementAt(4)); //1
          frames.addElement(frames.elementAt(3)); //2
          frames.addElement(frames.elementAt(2)); //3
       }
         // The contract sound plays only after all images have loaded; a failed load skips it.
         SoundPlayer.playSound("11_Contract");
        frameIndex = 0;
                     }
                catch(Exception e){
                  System.out.println("ERROR: "+e.toString());
                 }
                return false;
    }

    public final void onKey(int event) {
        // Keys do nothing during the animation except request a repaint.
        repaintNeeded = true;
    }
    public final void paint(Graphics g) {
        MainGame.bufferGraphics.setClip(0, 0, DisplayConfig.getWidth(), DisplayConfig.getHeight());
        MainGame.bufferGraphics.drawImage(MainGame.background, 0, 0, 0);

        Image frame = (Image)frames.elementAt(frameIndex);
        MainGame.bufferGraphics.drawImage(frame, DisplayConfig.getWidth()/2, DisplayConfig.getHeight()/2,
                                Graphics.VCENTER|Graphics.HCENTER);
        // With eight frames, the expand sound plays as index 5 is drawn.
        if(frameIndex == frames.size()-3) SoundPlayer.playSound("00_Expand_2");

        g.drawImage(MainGame.buffer, 0, 0, 0);
       // The frame advances in paint, not update, so the animation speed follows the paint rate.
       // At the last frame nextFrame returns -1 and the index stays put.
       nextFrame();
        repaintNeeded = true;
    }

    public final void update() {
        // Navigation is requested again on every update while the last frame is showing.
        if (isLastFrame())
        {
          if (toPage==0){
            Hashtable param = new Hashtable();
            // Only the menu destination receives a parameter table, with "fromstart" set to "no".
            param.put("fromstart","no");
           ScreenRouter.navigate(MenuPage.class, param);
          }
          else if (toPage==1)
          ScreenRouter.navigate(AboutScreen.class, null);

          else if (toPage==2)
          ScreenRouter.navigate(HelpScreen.class, null);

        }
       repaintNeeded = true;
    }

    public final boolean isLastFrame() {
        // True at the final index or beyond, and also for an empty series.
        if (frameIndex+1 < frames.size())
        return false;

        return true;
    }

    public final int nextFrame() {
        if (frameIndex+1 < frames.size()) {
            repaintNeeded = true;
            return ++frameIndex;
        }
        return -1;
    }

    //====================================================

    public final void release() {
              // Emptying the list lets the images be collected, while the Vector itself is kept
              // for the next enter.
              frames.removeAllElements();
    }

}
