/*
 * Runs one shared instance of the fingerprint MIDlet through the Host harness and checks the menu
 * cursor, the scan, help and about flows, text wrapping, the transition frames and routing. The
 * canvas and static state such as RankTitles.rankIndex carry over between tests. A test that
 * leaves the app off the menu therefore makes the next onMenu time out after 20 seconds. Some
 * tests build a TextLayout or TransitionScreen directly instead of going through the host.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Pack.FingerPrint running in the host: each test starts and ends on the menu.
 */
public class FingerPrintTest {

    static GameCanvas canvas;

    @BeforeClass
    public static void startApp() {
        // Host.start returns only once the MIDlet's main canvas exists.
        canvas = Host.start("Pack.FingerPrint").main;
    }

    @Before
    public void onMenu() {
        // Also called within the scan test, to wait for the menu again after its first round.
        Host.awaitMenu(canvas);
    }

    static void down(int times) {
        for (int i = 0; i < times; i++) Host.pressAction(canvas, Canvas.DOWN);
    }

    static void up(int times) {
        for (int i = 0; i < times; i++) Host.pressAction(canvas, Canvas.UP);
    }

    /**
     * Layout lines keep their trailing space, as "a " shows, so joining them gives back the source
     * text; trim drops a final space.
     */
    static String joined(Vector lines) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) text.append(lines.elementAt(i));
        return text.toString().trim();
    }

    @Test
    public void startsOnTheMenuWithTheCursorOnTheFirstItem() {
        MenuPage menu = (MenuPage) canvas.currentPage;
        assertTrue(canvas instanceof MainGame);
        assertEquals(0, menu.selectedIndex);
        // The cursor's y is 125 on item 0 and 179 on item 3, which is 18 pixels per item.
        assertEquals(125, menu.cursorRect.y);
    }

    @Test
    public void cursorMovesOverTheFourItemsAndStopsAtTheEnds() {
        MenuPage menu = (MenuPage) canvas.currentPage;
        up(1);
        assertEquals(0, menu.selectedIndex);
        down(4);
        assertEquals(3, menu.selectedIndex);
        assertEquals(179, menu.cursorRect.y);
        up(3);
        assertEquals(0, menu.selectedIndex);
        assertEquals(125, menu.cursorRect.y);
    }

    @Test
    public void scanPlaysTheStartAnimationThenTheScanAndShowsTheChosenRank() {
        // The first select opens StartScreen and the second returns to the menu; the scan flow is
        // then run as a second round.
        Host.press(Host.SELECT);
        Host.await(() -> canvas.currentPage instanceof StartScreen);
        Host.press(Host.SELECT);
        onMenu();

        Host.press(Host.SELECT);
        Host.await(() -> canvas.currentPage instanceof StartScreen && ((StartScreen) canvas.currentPage).state == 1);
        // The digit is sent while StartScreen is in state 1; the test then waits for ScanScreen to
        // reach scanDone 1.
        Host.press('5');
        Host.await(() -> canvas.currentPage instanceof ScanScreen && ((ScanScreen) canvas.currentPage).scanDone == 1);
        ScanScreen scan = (ScanScreen) canvas.currentPage;
        // Images 0 to 31 give a final scanIndex of 31.
        assertEquals(31, scan.scanIndex);

        // ScanScreen.onKey sets rankIndex 3 and rewraps the text; press waits until the key is
        // handled, so resultLines can be read at once.
        Host.press('3');
        assertEquals(RankTitles.rankTitles[3], joined(scan.resultLines));
        // Select navigates to MenuPage, so the next test's onMenu finds the menu.
        Host.press(Host.SELECT);
    }

    @Test
    public void helpPagesThroughItsTextAndClosesToTheMenu() {
        down(1);
        Host.press(Host.SELECT);
        Host.await(() -> canvas.currentPage instanceof HelpScreen);
        HelpScreen help = (HelpScreen) canvas.currentPage;
        // Three pages of 190 pixels mean the help image is taller than 380 pixels and no taller
        // than 570.
        assertEquals(3, help.pageCount);
        up(1);
        assertEquals(0, help.pageIndex);
        // From index 0, three downs stop at the last index, 2.
        down(3);
        assertEquals(2, help.pageIndex);
        // The scroll bar's thumb, 60 pixels a page, stands at the last page.
        Host.await(() -> pixel(212, 63 + 2 * 60 + 1) == 0xFFFFFF && pixel(212, 64) == 0);

        Host.press(Host.SELECT);
        Host.await(() -> canvas.currentPage instanceof MenuPage);
        // The closing animation ends on MenuPage; state 3 is the same state awaitMenu waits for.
        assertEquals(3, ((MenuPage) canvas.currentPage).state);
    }

    /**
     * Reads one pixel of the off-screen buffer and masks off alpha, so it can be compared with
     * 0xFFFFFF or 0.
     */
    static int pixel(int x, int y) {
        int[] rgb = new int[1];
        MainGame.buffer.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    @Test
    public void aboutOpensAndClosesToTheMenu() {
        down(2);
        Host.press(Host.SELECT);
        Host.await(() -> canvas.currentPage instanceof AboutScreen);
        Host.press(Host.SELECT);
        Host.await(() -> canvas.currentPage instanceof MenuPage);
        assertEquals(3, ((MenuPage) canvas.currentPage).state);
    }

    @Test
    public void textLayoutGivesAWideWordItsOwnLineAndBreaksBeforeMaxWidth() {
        Font font = DisplayConfig.getTextFont();
        // The limit is exactly the width of "WIDEWORD ", so neither "a " nor "b" fits beside it.
        TextLayout layout = new TextLayout("a WIDEWORD b".toCharArray(), font, font.stringWidth("WIDEWORD "));
        layout.layout();
        assertEquals("[a , WIDEWORD , b]", layout.takeLines().toString());

        // The limit equals the width of "aa bb ", yet only "aa " stays on the first line, so a
        // line as wide as the limit is not kept.
        layout = new TextLayout("aa bb cc".toCharArray(), font, font.stringWidth("aa bb "));
        layout.layout();
        assertEquals("[aa , bb cc]", layout.takeLines().toString());
    }

    /**
     * Builds the screen outside the router: init makes the frame Vector and enter reads both keys
     * and loads the frames; the screen never becomes current.
     */
    static TransitionScreen animation(String from, String to) {
        Hashtable args = new Hashtable();
        args.put("currentpage", from);
        args.put("nextpage", to);
        TransitionScreen anim = new TransitionScreen();
        anim.init();
        anim.enter(new PageArgs(args));
        return anim;
    }

    @Test
    public void animationOpensFromTheMenuAndClosesBackToIt() {
        // Opening: 3, 2, 1, 1, 2, 3, 4, 5; closing: 5, 4, 3, 2, 1, 1, 2, 3.
        Vector opening = animation("menu", "about").frames;
        assertEquals(8, opening.size());
        // Index 2 and 3 share one image, and index 0 and 5 another, as the pattern above shows.
        assertSame(opening.elementAt(2), opening.elementAt(3));
        assertSame(opening.elementAt(0), opening.elementAt(5));

        TransitionScreen closing = animation("help", "menu");
        assertSame(closing.frames.elementAt(4), closing.frames.elementAt(5));
        assertSame(closing.frames.elementAt(2), closing.frames.elementAt(7));
        while (closing.nextFrame() != -1) assertFalse(ScreenRouter.navPending);
        assertEquals(7, closing.frameIndex);

        Object before = canvas.currentPage;
        // On the last frame, update navigates to MenuPage because "menu" sets toPage 0.
        closing.update();
        Host.await(() -> canvas.currentPage != before);
        assertEquals(3, ((MenuPage) canvas.currentPage).state);
    }

    @Test
    public void navigationKeepsTheOldPageWhenTheNewOneCannotBeMade() {
        Object before = canvas.currentPage;
        // BaseScreen is given as a page the router cannot create; once navPending clears, the same
        // page object must still be current.
        ScreenRouter.navigate(BaseScreen.class, null);
        Host.await(() -> !ScreenRouter.navPending);
        assertSame(before, canvas.currentPage);
    }
}
