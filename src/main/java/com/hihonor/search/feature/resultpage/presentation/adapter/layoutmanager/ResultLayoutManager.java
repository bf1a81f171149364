/*
 * Linear layout manager for the result list. It keeps a child that gains focus from scrolling the
 * list, and it logs layout failures instead of letting them crash the screen.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.layoutmanager;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ResultLayoutManager extends LinearLayoutManager {
    public ResultLayoutManager(Context context) {
        super(context);
    }


    /**
     * Returning false reports that no scroll was made, so focus moving to a child leaves the
     * current scroll position unchanged.
     */
    @Override
    public boolean requestChildRectangleOnScreen(
            RecyclerView parent,
            View child,
            Rect rect,
            boolean immediate,
            boolean focusedChildVisible
    ) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(rect, "rect");
        child.toString();
        // 不滚动以显示获得焦点的子项
        return false;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Any Throwable from the default layout pass is logged under this tag and swallowed rather
        // than rethrown.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable e) {
            LogUtils.INSTANCE.e("ResultLayoutManager", e);
        }
    }
}
