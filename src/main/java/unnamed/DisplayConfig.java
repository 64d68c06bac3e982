/*
 * Holds the screen size, three fonts and a line height as static state shared across the program.
 * Every value stays zero or null until its setter runs. GameCanvas.init stores the width and
 * height first, and loadFonts then picks the font sizes from that width and takes the line height
 * from the text font.
 */
package unnamed;

import javax.microedition.lcdui.Font;

public final class DisplayConfig {
    /**
     * Set from the text font's height.
     */
    private static int lineHeight;

    // Fonts
    private static Font smallFont;
    private static Font mediumFont;
    /**
     * The line height is derived from this font, so replacing it does not update lineHeight by
     * itself.
     */
    private static Font textFont;

    // device width/height settings
    private static int width;
    private static int height;

    public static void setSmallFont(Font font) {
        smallFont = font;
    }

    public static void setMediumFont(Font font) {
        mediumFont = font;
    }

    public static void setTextFont(Font font) {
        textFont = font;
    }

    public static Font getSmallFont() {
        return smallFont;
    }

    public static Font getMediumFont() {
        return mediumFont;
    }

    public static Font getTextFont() {
        return textFont;
    }

    public static void setLineHeight(int newLineHeight) {
        lineHeight = newLineHeight;
    }

    public static int getLineHeight() {
        return lineHeight;
    }

    /**
     * Font sizes are chosen from this width, so it must be set before the fonts are loaded.
     */
    public static void setWidth(int newWidth) {
        width = newWidth;
    }

    public static int getWidth() {
        return width;
    }

    public static void setHeight(int newHeight) {
        height = newHeight;
    }

    public static int getHeight() {
        return height;
    }

}
