package Pack;

import LORVIVEL.SSMidlet;

import unnamed.MainGame;

/**
 *  Main MIDlet for the FingerPrint application
 */
public class FingerPrint extends SSMidlet {

    /**
     * Always creates MainGame; startApp calls this only while the MIDlet has not yet started.
     */
    public void InitMain() { main = new MainGame(); }
}
