/*
 * A two-argument GridLayoutManager whose canScrollVertically returns false, so the RecyclerView
 * using it does not scroll its rows vertically.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.match.service;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollingGridLayoutManager extends GridLayoutManager {
    public NonScrollingGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
