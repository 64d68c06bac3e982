/*
 * Shows a help text image that is taller than its viewing window, one window height per page. On
 * entry it loads the frame, menu hint and text images, then counts how many window heights the
 * text needs. Up and down step pageIndex within 0 to pageCount-1, and select requests the
 * transition back to the menu. Paint draws the text clipped to the window and shifted up by whole
 * pages, plus a scroll bar whose thumb marks the current page.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class HelpScreen extends BaseScreen {

    //====================================================
    //PUBLIC ===============================================


    public Image   helpImage;
        public Image   menuImage;
        public   Image   helpText;

       public Rect    pageRect;
       public int           pageIndex;
        public int           pageCount;
    //====================================================
    //INIT ===================================================
    /**
     * Initializes the screen.
     */
    public final void init() {
        resetItems(); // Clear screen items
        active = true;
    }

    /**
     * True only when a is strictly greater than b; equal values do not exceed.
     */
    public static boolean exceeds(int a, int b)
    {
      if(  a <= b) return false;
            return true;
     }

    public final void enter(PageArgs args) {
        System.gc();

        active = true;
        MainGame.frameRate = 8;
        try{
        helpText= Image.createImage("/Resources/help_text.png");
          helpImage= Image.createImage("/Resources/help.png");
             menuImage= Image.createImage("/Resources/menu.png");
          }
         catch(IOException e){
     e.printStackTrace();
         }
     pageRect = new Rect(28,59,183,190);

    pageIndex = 0;
          pageCount =1;
        // pageCount becomes the smallest number of window heights that covers the text. With a
        // window height of 100 and text 250 tall, coverage goes 100, 200, 300, giving 3 pages;
        // text exactly 200 tall gives 2.
        int coveredHeight = pageRect.height;
        while(exceeds(helpText.getHeight(),coveredHeight)){

            pageCount++;
            coveredHeight+=pageRect.height;
       }
         System.out.println("TOTAL PAGES = "+pageCount);



    }


    public final void onKey(int event) {
      if(event==InputKeys.selectKey()){
               Hashtable param = new Hashtable();
               param.put("currentpage","help");
               param.put("nextpage","menu");
               ScreenRouter.navigate(TransitionScreen.class, param);
       }
        else
        if(event== InputKeys.upKey()){
          // These bounds keep pageIndex between 0 and pageCount-1, so presses at either end do
          // nothing.
          if(pageIndex-1>=0) pageIndex--;
        }
        else if(event== InputKeys.downKey()){
            if(pageIndex +1  < pageCount) pageIndex++;

        }

        repaintNeeded = true;

    }

    public final void paint(Graphics g) {
        MainGame.bufferGraphics.setClip(0, 0, DisplayConfig.getWidth(),DisplayConfig.getHeight());
              MainGame.bufferGraphics.drawImage(MainGame.background, 0, 0, 0);
           MainGame.bufferGraphics.drawImage(helpImage,DisplayConfig.getWidth()/2,
                DisplayConfig.getHeight()/2,
                 Graphics.VCENTER|Graphics.HCENTER);

                     MainGame.bufferGraphics.drawImage(menuImage,
                   5,
                   DisplayConfig.getHeight() - menuImage.getHeight(),
                                        0);



        // Each page gets an equal integer share of the 180 pixel track. For example, 3 pages give
        // a 60 pixel thumb at offsets 0, 60 and 120, while 7 pages give 25 pixels and leave the
        // last 5 uncovered.
        int thumbHeight = 180/pageCount;
        int thumbOffset = pageIndex * thumbHeight;



        // clipRect intersects with the full-screen clip set above, so the text cannot spill
        // outside the window.
        MainGame.bufferGraphics.clipRect(pageRect.x, pageRect.y, pageRect.width, pageRect.height);
          // Each page moves the image up by one window height, so page n shows the slice starting
          // n heights down.
          MainGame.bufferGraphics.drawImage(helpText,29, 60- pageIndex * pageRect.height, 0 );

         // The full clip must be restored before drawing the scroll bar, which lies outside the
         // text window.
         MainGame.bufferGraphics.setClip(0, 0, DisplayConfig.getWidth(),DisplayConfig.getHeight());
           MainGame.bufferGraphics.setColor(0);
           // The black track is drawn first, then the white thumb over it.
           MainGame.bufferGraphics.fillRect(211, 63, 4, 180);
           MainGame.bufferGraphics.setColor(0xFFFFFF);
           MainGame.bufferGraphics.fillRect(211, 63+thumbOffset, 4, thumbHeight);

          g.drawImage(MainGame.buffer, 0, 0, 0);

        repaintNeeded = true;
    }


    public final void update() {
        repaintNeeded = true;
    }


    public final void release() {
                helpText = null;
                helpImage = null;
         menuImage = null;


    }

    //====================================================
}
