package unnamed;

/**
 * Represents something on the menu
 */
public abstract class MenuItem {
    /**
     * moveFocus stops only on items that return true.
     */
    public abstract boolean isSelectable();
    /**
     * True keeps fire from reaching the screen's onFire.
     */
    public abstract boolean consumesFire();
}
