/*
 * Shows two lines of credits text centred on a dark filled screen. Any key event or fire press
 * exits the application through GameCanvas.exitApp. No resources are loaded, so enter and release
 * do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class CreditsScreen extends BaseScreen {

    //====================================================
    //INIT ===================================================
    /**
     * Initializes the screen.
     */
    public final void init() {
        resetItems(); // Clear screen items
        active = true;
    }

    public final void enter(PageArgs args) { }

    public final void onKey(int event) {
        GameCanvas.exitApp();
    }

    public final void onFire() {
        GameCanvas.exitApp();
    }

    public final void paint(Graphics g) {
       // Draws straight to the given Graphics rather than into the shared MainGame buffer.
       g.setColor(0x191919);
               g.fillRect(0, 0, DisplayConfig.getWidth(), DisplayConfig.getHeight());
               g.drawRect(0, 0, DisplayConfig.getWidth(), DisplayConfig.getHeight());

               g.setColor(0xFFFFFF);
           g.setFont(DisplayConfig.getTextFont());
           // The first line's top sits one line height plus one pixel above the vertical centre,
           // and the second starts one pixel below it. This keeps the pair centred with a two
           // pixel gap.
           g.drawString("Example Games", DisplayConfig.getWidth()/2,
           DisplayConfig.getHeight()/2-DisplayConfig.getLineHeight() - 1,
           Graphics.TOP|Graphics.HCENTER);
           g.drawString("(C) 2008", DisplayConfig.getWidth()/2,
               DisplayConfig.getHeight()/2 + 1,
               Graphics.TOP|Graphics.HCENTER);
    }


    public final void release() {
    }
}
