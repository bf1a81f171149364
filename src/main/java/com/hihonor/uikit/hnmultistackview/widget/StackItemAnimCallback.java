package com.hihonor.uikit.hnmultistackview.widget;

/**
 * A callback to monitor the Animation of a StackItemView.
 *
 */
public interface StackItemAnimCallback {

    /**
     * to be called when current StackItem animation start.
     */
    void onParallelToSingleEventAnimStart();

    /**
     * to be called when current StackItem animation end.
     *
     * @param comparedStackItem compared StackItem
     */
    void onParallelToSingleEventAnimEnd(StackItem comparedStackItem);
}
