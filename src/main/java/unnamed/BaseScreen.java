/*
 * Base class that holds the flags and focusable item list each screen shares, with default
 * lifecycle hooks (init, enter, update, paint, onKey, onFire, release) that subclasses override.
 * The default update reads input and then dispatches it. Up and down move focus through the items,
 * and left and right are swallowed. Fire goes to onFire unless the focused item takes it.
 * consumeRepaint is a one-shot read of the repaint flag.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {

    public boolean active= false;
    /**
     * Set by ScanScreen; nothing in this class reads it.
     */
    public boolean rawKeys= false;

    //====================================================
    //PUBLIC ===============================================
    /**
     * Flag to indicate if a repaint is needed
     */
    public boolean repaintNeeded;

    /**
     * List of items on this screen
     */
    public Vector items;

    /**
     * Current focused item
     */
    public MenuItem focused;
    //====================================================

    public final void resetItems() {
        // A new Vector replaces the list rather than emptying the old one. Focus is dropped so it
        // cannot point at an item that is no longer listed.
        items = new Vector();
        focused = null;
        repaintNeeded = true;
    }

    //====================================================
    //INIT ===================================================
    /**
     * Sets up the screen.
     */
    public void init() { }

    /**
     * Initialize the screen.
     *
     * This function is called after the screen has been loaded. Any allocations
     * should be performed here.
     */

    public void enter(PageArgs args) { }

    public void update() {
        // New input is read only when InputKeys reports none pending; handling then works on
        // whatever key state InputKeys holds.
        if (!InputKeys.hasNewInput())
            InputKeys.readInput();
        handleInput();
    }

    /**
     * Returns the flag and clears it in one step, so each request is reported once. For example,
     * two calls with no set in between return true, then false.
     */
    public final boolean consumeRepaint() {
        if (repaintNeeded) {
            repaintNeeded = false;
            return true;
        }
        return false;
    }

    public final void handleInput() {
        // Directions are checked in a fixed order and only the first one held is acted on, so
        // holding down and up together moves focus forward. Any direction held also means fire is
        // ignored on that pass.
        if ((InputKeys.getKeyState() & InputKeys.down()) != 0) {
            moveFocus(3);
            return;
        }else if ((InputKeys.getKeyState() & InputKeys.up()) != 0) {
            moveFocus(2);
            return;
        }
        else if ((InputKeys.getKeyState() & InputKeys.left()) != 0) {
            return;
        }
        else if ((InputKeys.getKeyState() & InputKeys.right()) != 0) {
            return;
        }
        if (((InputKeys.getKeyState() & InputKeys.fire()) != 0)) {
            // A focused item that consumes fire handles it itself, and the screen's onFire is
            // skipped.
            if ((focused != null) && (focused.consumesFire())) {
                return;
            }
            onFire();
        }
    }
    //====================================================

    public void onFire() {}

    public void onKey(int event) {}

    public void paint(Graphics g) { }

    /**
     * Moves the focus to the next (direction 3) or previous (any other
     * direction) selectable item.
     */
    public final void moveFocus(int direction) {
        // -1 marks that no selectable item was found, which leaves focus unchanged.
        int index = -1;
        int start;

        //find the next selectable menu item
        if (items.size() > 0) {
            if (direction == 3) {
                if (focused != null) {
                    // If focused is no longer in items, indexOf gives -1, so a forward search
                    // starts at 0. The backward branch gets -2 and searches nothing.
                    start = items.indexOf(focused);
                    ++start;
                }
                else start = 0;
                // The search stops at the ends without wrapping. For example, with four items and
                // focus on index 3, start becomes 4 and focus stays put.
                if (start < items.size()) for (int i = start; i < items.size(); i++) {
                    MenuItem item = ((MenuItem)items.elementAt(i));
                    if (item.isSelectable()) {
                        index = i;
                        break;
                    }
                }
            }
            else {
                if (focused != null) {
                    start = items.indexOf(focused);
                    --start;
                }
                else start = items.size()-1;
                if (start >= 0) for (int i = start; i >= 0; i--) {
                    MenuItem item = ((MenuItem)items.elementAt(i));
                    if (item.isSelectable()) {
                        index = i;
                        break;
                    }
                }
            }

            if (index != -1) {
                focused = (MenuItem)items.elementAt(index);
            }
        }
    }

    public void release() {}
}
