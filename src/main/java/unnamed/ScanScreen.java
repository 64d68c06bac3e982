/*
 * Plays a numbered image sequence that looks like a fingerprint scan, with sounds at fixed frames,
 * then shows the current rank title as wrapped text with a menu hint. The title is taken from
 * RankTitles.rankTitles at the shared static rankIndex. Number keys choose that index and relayout
 * the text, and select returns to MenuPage. Each frame is loaded when it is reached and the
 * previous one is dropped first, so only one frame is held at a time.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ScanScreen extends BaseScreen {

    //====================================================
    //PUBLIC ===============================================



        public int scanDone;
        /**
         * Starts at -1 in enter; advanceScan raises it through 0 to scanCount-1.
         */
        public int scanIndex;
        public Image scanImage;
            public Image menuImage;
        public int scanCount =32;
        /**
         * Counts updates since the last frame advance and is compared with frameDelay.
         */
        public int delayCounter = 0;
        public int frameDelay =1;
    public Vector resultLines ;

    //====================================================
    //INIT ===================================================
    /**
     * Initializes the screen.
     */
    public final void init() {
        resetItems(); // Clear screen items
        active = true;
        rawKeys = true;
        resultLines = new Vector();
        layoutText();
        try{
         // A failed load is ignored without a message, leaving menuImage null.
         menuImage = Image.createImage("/Resources/menu.png");
       }
           catch(IOException ioe){
           }

    }
    public final void layoutText(){
       // The wrap width is the screen width less 60 pixels, for example 180 on a 240 wide screen.
       // Since paint draws from x 30, the margins are equal on both sides.
       int margin = DisplayConfig.getWidth()-60;
       // resultLines holds the lines for the title current at this call, so this must rerun
       // whenever rankIndex changes.
       TextLayout layout = new TextLayout(RankTitles.rankTitles[RankTitles.rankIndex].toCharArray(), DisplayConfig.getTextFont(), margin);
         layout.layout();
           resultLines = layout.takeLines();
  }


    public final void enter(PageArgs args) {
        System.gc();
        active = true;
        rawKeys = true;
        scanIndex = -1;
        MainGame.frameRate = 8;
        scanDone = 0;
        // Starting the counter above frameDelay makes the advanceScan below load frame 0 at once
        // instead of waiting.
        delayCounter = frameDelay+1;
        advanceScan();

        }

     public final boolean advanceScan() {
        try {
            // Returns true when a frame was loaded or the delay counted up. It returns false once
            // every frame has been shown, setting scanDone to 1, or when loading throws.
            if (scanIndex+1 < scanCount) {
                // With frameDelay 1, a frame loads on every second call. After a load the counter
                // is 0; the next call raises it to 1, and the call after that loads and resets it.
                if (delayCounter >= frameDelay) {
                    delayCounter = 0;
                    scanIndex++;

                    // Dropping the old image and collecting first lowers peak memory, since both
                    // frames would otherwise be held during the load.
                    scanImage = null;
                    System.gc();
         scanImage = Image.createImage("/Resources/Scan/"+scanIndex+".jpg") ;
                         // Sounds fire as the scan reaches frames 6, 16 and 31, the last of the 32
                         // frames.
                         if(scanIndex==6){
                     SoundPlayer.playSound("04_Scan2_Analyze_finger");
                   }
                   if(scanIndex==16){
                        SoundPlayer.playSound("02_Analyzing_1");
                   }
                   if(scanIndex==31){
                      SoundPlayer.playSound("01_TextLoad1");
                   }
                    return true;
                 }
                else {
                    delayCounter++;
                    return true;
                }
              }
            else scanDone = 1;
          }
            catch (Exception e) {
            System.out.println("ERROR: "+e.toString());
          }
            return false;
        }

        public final void onKey(int event) {
        if(event==InputKeys.selectKey()){
          SoundPlayer.playSound("05_Complete");
          ScreenRouter.navigate(MenuPage.class, null);

         }
        // Number keys 0 to 9 each pick the rank title at that index, one for each of the ten
        // titles. Select also reaches this check.
        if(event==Canvas.KEY_NUM0) RankTitles.rankIndex = 0;
        else
        if(event==Canvas.KEY_NUM1)
        RankTitles.rankIndex = 1;
        else
        if(event==Canvas.KEY_NUM2)
        RankTitles.rankIndex = 2;
        else
        if(event==Canvas.KEY_NUM3)
        RankTitles.rankIndex = 3;
        else
        if(event==Canvas.KEY_NUM4)
        RankTitles.rankIndex = 4;
        else
        if(event==Canvas.KEY_NUM5)
        RankTitles.rankIndex = 5;
        else
        if(event==Canvas.KEY_NUM6)
        RankTitles.rankIndex = 6;
        else
        if(event==Canvas.KEY_NUM7)
        RankTitles.rankIndex = 7;
        else
        if(event==Canvas.KEY_NUM8)
        RankTitles.rankIndex = 8;
        else
        if(event==Canvas.KEY_NUM9)
        RankTitles.rankIndex = 9;
        // Relayout runs on every key, including ones that leave rankIndex unchanged.
        layoutText();
        repaintNeeded = true;
    }

   public final void paint(Graphics g) {
   MainGame.bufferGraphics.setClip(0, 0, DisplayConfig.getWidth(),DisplayConfig.getHeight());
       MainGame.bufferGraphics.drawImage(scanImage,DisplayConfig.getWidth()/2,
                DisplayConfig.getHeight()/2,
                 Graphics.VCENTER|Graphics.HCENTER);

        // The result text and menu hint appear only after the last frame. Before that, only the
        // scan image is drawn into the buffer, which is not cleared first.
        if(scanDone == 1){
       MainGame.bufferGraphics.setColor(0xFFFFFF);
                       int y = 170;
       for (int i =0; i < resultLines.size(); i++) {
        MainGame.bufferGraphics.drawString( resultLines.elementAt(i).toString(), 30,
                        y,
                        0);
         // Lines start at y 170 and are spaced one line height plus 5 pixels apart.
         y += DisplayConfig.getLineHeight() + 5;
      }

    MainGame.bufferGraphics.drawImage(menuImage,
     5,
     DisplayConfig.getHeight() - menuImage.getHeight(),
                    0);
      }



        g.drawImage(MainGame.buffer, 0, 0, 0);

     }


        public final void update() {

         // After the last frame, each update keeps setting scanDone and getting false back.
         advanceScan();
        repaintNeeded = true;
    }
     public final void release() {
        scanImage = null;
                menuImage = null;
    }

}
