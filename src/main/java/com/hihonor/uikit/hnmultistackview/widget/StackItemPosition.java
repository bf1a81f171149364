package com.hihonor.uikit.hnmultistackview.widget;

/**
 * A class to store the StackItem position and StackItem object.
 *
 */
public class StackItemPosition {
    /**
     * position.
     */
    private int position;

    /**
     * stack item.
     */
    private StackItem stackItem;

    /**
     * Leaves position 0 and stackItem null until the setters run.
     */
    public StackItemPosition() {
    }

    /**
     * A class to store the StackItem position and StackItem object.
     *
     * @param position position of specified StackItem
     * @param stackItem StackItem object
     */
    public StackItemPosition(int position, StackItem stackItem) {
        // Stores the values as given, with no range or null check.
        this.position = position;
        this.stackItem = stackItem;
    }

    /**
     * get a StackItem position.
     *
     * @return position of StackItem
     */
    public int getPosition() {
        return position;
    }

    /**
     * get a StackItem.
     *
     * @return StackItem object
     */
    public StackItem getStackItem() {
        return stackItem;
    }

    /**
     * set a StackItem position.
     *
     * @param position of the specify StackItem
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * set a StackItem.
     *
     * @param stackItem of the specify position StackItem.
     */
    public void setStackItem(StackItem stackItem) {
        this.stackItem = stackItem;
    }
}
