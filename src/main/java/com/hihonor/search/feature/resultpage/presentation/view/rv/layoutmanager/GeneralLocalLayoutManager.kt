package com.hihonor.search.feature.resultpage.presentation.view.rv.layoutmanager

import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager

/**
 * Neither axis scrolls, so the list lays out in place inside its parent's scroll.
 */
class GeneralLocalLayoutManager : SearchLinearLayoutManager() {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
