/*
 * Holds one pending navigation request in static fields. navigate first clears any earlier request
 * and the input state. It then stores the target screen class and parameters and marks the request
 * pending at step 0.
 */
package unnamed;

import java.util.Hashtable;

public final class ScreenRouter {
    public static boolean navPending = false;
    public static Class nextClass;
    public static Hashtable nextParams;
    public static int transitionStep;

    public static void reset() {
        navPending = false;
        nextClass = null;
        nextParams = null;
        transitionStep = -1;
        InputKeys.reset();
    }

    public static void navigate(Class nextClass, Hashtable params) {
        reset();
        ScreenRouter.nextParams = params;
        ScreenRouter.nextClass = nextClass;
        transitionStep = 0;
        navPending = true;
    }
}
