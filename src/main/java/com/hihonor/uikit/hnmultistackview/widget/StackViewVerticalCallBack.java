/*
 * Swipe callback for up and down swipes. A swipe up asks the adapter to roll to the next card, and
 * then the listener, if one is set, is told the direction of every swipe.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StackViewVerticalCallBack extends StackViewTouchHelper.Callback {
    private HnStackViewAdapter adapter;

    private HnStackViewListener listener;

    public StackViewVerticalCallBack() {
        // The no-argument form leaves adapter null, so setAdapter must be called before any UP
        // swipe arrives, or rollNext throws a NullPointerException.
        this(null, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    public StackViewVerticalCallBack(HnStackViewAdapter adapter) {
        this(adapter, ItemTouchHelper.UP | ItemTouchHelper.DOWN);
    }

    public StackViewVerticalCallBack(HnStackViewAdapter adapter, int swipeSupportMask) {
        super(swipeSupportMask);
        this.adapter = adapter;
    }

    @Override
    public void onSwiped(HnMultiStackView stackView, RecyclerView.ViewHolder viewHolder, int direction) {
        // Only UP advances the adapter; a DOWN swipe reaches only the listener.
        if (direction == ItemTouchHelper.UP) {
            adapter.rollNext();
        }
        // The listener is optional and is checked for null, unlike the adapter.
        if (listener != null) {
            listener.swipeSwitchCard(direction);
        }
    }

    public void setAdapter(HnStackViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setStackViewListener(HnStackViewListener listener) {
        this.listener = listener;
    }
}
