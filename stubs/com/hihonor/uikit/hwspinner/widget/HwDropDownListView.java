// Stand-in for the device maker's uikit HwDropDownListView, which no registry serves: the list inside a
// HwListPopupWindow (androidx DropDownListView's role): its drawable state waits while a hover is being resolved
// (the tree's DropDownTask), and it acts as in touch mode while its selection is hidden.
package com.hihonor.uikit.hwspinner.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.ListView;

import unnamed.DropDownTask;

public class HwDropDownListView extends ListView {
    private DropDownTask pendingTask;
    private boolean listSelectionHidden;

    public HwDropDownListView(Context context) {
        super(context);
    }

    public static void setPendingTask(HwDropDownListView listView, DropDownTask task) {
        listView.pendingTask = task;
    }

    public void setListSelectionHidden(boolean hidden) {
        listSelectionHidden = hidden;
    }

    @Override
    public boolean isInTouchMode() {
        return listSelectionHidden || super.isInTouchMode();
    }

    @Override
    public void drawableStateChanged() {
        if (pendingTask != null) {
            return;
        }
        super.drawableStateChanged();
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT && pendingTask == null) {
            pendingTask = new DropDownTask(this, null);
            pendingTask.schedule();
        } else if (pendingTask != null && event.getActionMasked() != MotionEvent.ACTION_HOVER_EXIT) {
            pendingTask.cancel();
        }
        return super.onHoverEvent(event);
    }
}
