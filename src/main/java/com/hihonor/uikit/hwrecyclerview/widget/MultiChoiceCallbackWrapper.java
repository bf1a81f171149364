/*
 * Adapts a user's multi-choice listener for the helper: every action-mode callback is forwarded to
 * userCallback, with helper-side work around it. Creating the mode turns off long-press detection.
 * With a stable-id adapter, it also registers a data observer and stores it on the helper.
 * Destroying the mode undoes all of this and clears the choices. A check-state change that leaves
 * zero checked items ends the mode.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.MultiChoiceDataObserver;

public final class MultiChoiceCallbackWrapper implements HwRecyclerView.MultiChoiceModeListener {
    public final MultiChoiceHelper helper;

    public HwRecyclerView.MultiChoiceModeListener userCallback;

    public MultiChoiceCallbackWrapper(MultiChoiceHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // With no user callback, or when the user declines, false is returned before any helper
        // state is touched, so the mode is not created and nothing needs undoing.
        if (userCallback == null || !userCallback.onCreateActionMode(mode, menu)) {
            return false;
        }

        helper.recyclerView.setDetectoredLongpressEnabled(false);
        RecyclerView.Adapter adapter =
                helper.recyclerView.getAdapter();
        if (adapter != null && adapter.hasStableIds()) {
            // The observer is kept on the helper so onDestroyActionMode can unregister exactly
            // this instance.
            helper.dataObserver = new MultiChoiceDataObserver(helper);
            adapter.registerAdapterDataObserver(helper.dataObserver);
        }
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return userCallback != null && userCallback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return userCallback != null && userCallback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        if (userCallback != null) {
            userCallback.onDestroyActionMode(mode);
        }

        // The user callback runs first, so it still sees the checked state; clearing actionMode
        // lets a later long press start a new mode.
        helper.actionMode = null;
        helper.recyclerView.clearChoices();
        helper.recyclerView.requestLayout();
        RecyclerView.Adapter adapter = helper.recyclerView.getAdapter();
        if (adapter != null && helper.dataObserver != null) {
            adapter.unregisterAdapterDataObserver(helper.dataObserver);
            helper.dataObserver = null;
        }
        helper.recyclerView.setDetectoredLongpressEnabled(true);
    }

    @Override
    public void onItemCheckedStateChanged(ActionMode mode, int position, long id,
            boolean checked) {
        HwRecyclerView.MultiChoiceModeListener callback = userCallback;
        if (callback != null && mode != null) {
            callback.onItemCheckedStateChanged(mode, position, id, checked);
            // The helper updates checkedItemCount before it calls here. When the last item is
            // unchecked, this finishes the mode and resets the range anchors to -1, the same value
            // as NO_POSITION.
            if (helper.checkedItemCount == 0) {
                mode.finish();
                helper.rangeStart = -1;
                helper.rangeEnd = -1;
            }
        }
    }
}
