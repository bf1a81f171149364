/*
 * Vertical linear layout manager for the nested app list that reports neither axis as scrollable,
 * so the enclosing result list handles all scrolling for it.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.layoutmanager;

import android.content.Context;

import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager;

public final class GeneralLocalLayoutManager extends SearchLinearLayoutManager {
    public GeneralLocalLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
