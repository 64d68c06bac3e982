package unnamed;

/**
 * Key codes set by GameCanvas.initKeys, and the key state that BaseScreen.update reads as bits.
 */
public final class InputKeys {

    /**
     * Keys held, as key-state bits. GameCanvas.run clears it.
     */
    public static int keyHeld;

    private static int keyState;
    private static boolean newInput;

    private static int keyOne;
    private static int upKey;
    private static int downKey;
    private static int fiveKey;
    private static int eightKey;
    private static int selectKey;
    private static int backKey;
    /**
     * initKeys sets no forward key, so it stays 0.
     */
    private static int forwardKey;

    public static void setKeyOne(int key) { keyOne = key; }
    public static void setUpKey(int key) { upKey = key; }
    public static void setDownKey(int key) { downKey = key; }
    public static void setFiveKey(int key) { fiveKey = key; }
    public static void setEightKey(int key) { eightKey = key; }
    public static void setSelectKey(int key) { selectKey = key; }
    public static void setBackKey(int key) { backKey = key; }

    public static int upKey() { return upKey; }
    public static int downKey() { return downKey; }
    public static int selectKey() { return selectKey; }
    public static int backKey() { return backKey; }
    public static int forwardKey() { return forwardKey; }

    // Key-state bits
    public static int up() { return 1; }
    public static int down() { return 2; }
    public static int left() { return 4; }
    public static int right() { return 8; }
    public static int fire() { return 16; }

    /**
     * Back and forward are pending input, as the left and right bits.
     */
    public static void handleBack() {
        keyState = left();
        newInput = true;
    }

    public static void handleForward() {
        keyState = right();
        newInput = true;
    }

    /**
     * True once for input that is pending since the last read.
     */
    public static boolean hasNewInput() {
        boolean pending = newInput;
        newInput = false;
        return pending;
    }

    public static void readInput() { keyState = keyHeld; }

    public static int getKeyState() { return keyState; }

    public static void reset() {
        keyHeld = 0;
        keyState = 0;
        newInput = false;
    }
}
