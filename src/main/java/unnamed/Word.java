package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A Word is a small string that is word-wrapped (layouted) by TextLayout
 */
public final class Word {

    //====================================================
    //PUBLIC ===============================================
    /**
     * The Word text
     */
    public  String      text;

    /**
     * The corresponding width of the string in pixels
     */
    public  int         width;

    /**
     * Flag used by TextLayout
     */
    public  boolean     skipped;
    //====================================================

    //====================================================
    //CONS =================================================
    /**
     * Constructor
     *
     * @param layout The Layout object that owns this Word
     * @param s The word text
     * @param font Font used to measure the word width
     */
    public Word(TextLayout layout, String s, Font font) {
            text = s;
            // Width is measured once here with the given font, including any trailing space
            // TextLayout appended. Changing text later does not update it.
            width = font.stringWidth(text);
            // TextLayout passes over words with this flag set.
            skipped = false;
    }
    //====================================================


}
