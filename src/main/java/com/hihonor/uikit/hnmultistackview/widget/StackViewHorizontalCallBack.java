/*
 * Swipe callback for the stack view that supports left and right swipes by default. The direction
 * mask goes to the base Callback. The adapter and listener are kept in public fields, set through
 * the constructors or the setters.
 */
package com.hihonor.uikit.hnmultistackview.widget;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class StackViewHorizontalCallBack extends StackViewTouchHelper.Callback {
    public HnStackViewAdapter adapter;

    public HnStackViewListener listener;

    public StackViewHorizontalCallBack() {
        // The no-argument form leaves adapter null until setAdapter is called.
        this(null, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    public StackViewHorizontalCallBack(HnStackViewAdapter adapter) {
        this(adapter, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    public StackViewHorizontalCallBack(HnStackViewAdapter adapter, int swipeSupportMask) {
        super(swipeSupportMask);
        this.adapter = adapter;
    }

    /**
     * Horizontal swipes end here and no action is taken.
     */
    @Override
    public void onSwiped(HnMultiStackView stackView,
                         RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public void setAdapter(HnStackViewAdapter adapter) {
        this.adapter = adapter;
    }

    public void setStackViewListener(HnStackViewListener listener) {
        this.listener = listener;
    }
}
