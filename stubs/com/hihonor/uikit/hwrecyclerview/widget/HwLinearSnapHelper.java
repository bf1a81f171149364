// Stand-in for the device maker's uikit HwLinearSnapHelper, which no registry serves: a plain LinearSnapHelper.
package com.hihonor.uikit.hwrecyclerview.widget;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HwLinearSnapHelper extends LinearSnapHelper {
    private RecyclerView recyclerView;

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /** The RecyclerView the helper is attached to (null when detached), as SnapHelper keeps it for its snap scroller. */
    public static RecyclerView b(HwLinearSnapHelper helper) {
        return helper.recyclerView;
    }
}
