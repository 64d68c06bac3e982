package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Automatically fits text on screen depending on the width specified and
 * the font being used.
 *
 * Text is returned in the form of a Vector containing lines
 */
public final class TextLayout {

    //====================================================
    //PUBLIC ==============================================
    /**
     * Font used for formatting
     */
    public Font font;

    /**
     * The Lines vector
     */
    public Vector lines;

    /**
     * Maximum width of the display area
     */
    public int maxWidth;

    /**
     * Reference to the text being used
     *
     * @note WARNING! Do not change!
     */
    public char[] text;
    //====================================================

    //====================================================
    //CONS ================================================
    /**
     * Constructor
     *
     * @param text The text
     * @param font Font to use
     * @param maxWidth Maximum width of the display area
     */
    public TextLayout(char[] text, Font font, int maxWidth) {
        this.font = font;
        this.maxWidth = maxWidth;
        lines = new Vector();
        this.text = text;
    }
    //====================================================

    /**
     * Formats the text with respect to maximum width.
     * The result is stored in the Lines vector.
     */
    public final void layout() {
        // Splits at spaces. Each word keeps one trailing space, so its width includes the gap. A
        // space with nothing before it is carried into the next word.
        Vector words = new Vector();
        StringBuffer current = new StringBuffer();
        int i;
        for (i = 0; i < text.length; i++) {
            if (text[i] == ' ') {
                if (current.length() > 0) {
                    current.append(' ');
                    words.addElement(new Word(this, current.toString(), font));
                    current.setLength(0);
                }
                else current.append(text[i]);
            }
            else {
                current.append(text[i]);
            }
        }
        // The last word gets no trailing space.
        if (current.length() > 0) {
            words.addElement(new Word(this, current.toString(), font));
            current.setLength(0);
        }

        // Words are packed into lines, and a line breaks when adding a word would reach maxWidth.
        // For example, maxWidth 100 and words of 40, 40 and 40 give lines of 80 and 40.
        lines.removeAllElements();
        int lineWidth = 0;
        Word w = null;
        current.setLength(0);
        for (i = 0; i < words.size(); i++) {
            w = (Word)words.elementAt(i);
            if (w.skipped) continue;
            // A word at least maxWidth wide gets a line of its own and is never split.
            if (w.width >= maxWidth) {
                if (current.length() > 0) {
                            lines.addElement(current.toString());
                }
                lines.addElement(w.text);
                lineWidth = 0;
                current.setLength(0);
            }
            else if (lineWidth + w.width >= maxWidth) {
                if (current.length() > 0) {
                    lines.addElement(current.toString());
                    current.setLength(0);
                }
                current.append(w.text);
                lineWidth = w.width;
            }
            else {
                current.append(w.text);
                lineWidth += w.width;
            }
        }

        if (current.length() > 0) {
                lines.addElement(current.toString());
                        current.setLength(0);
        }
    }

    /**
     * Returns the lines generated
     */
    public final Vector takeLines() {
        // Drops the text reference, so layout() must run before this and cannot run again
        // afterwards.
        text = null;
        return lines;
    }
}
