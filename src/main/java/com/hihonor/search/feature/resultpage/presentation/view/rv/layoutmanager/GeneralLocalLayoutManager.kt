/*
 * Turns off both vertical and horizontal scrolling, so this list cannot scroll itself in either
 * direction.
 */
package com.hihonor.search.feature.resultpage.presentation.view.rv.layoutmanager

import android.content.Context
import com.hihonor.search.feature.mainpage.presentation.view.SearchLinearLayoutManager

class GeneralLocalLayoutManager(context: Context) : SearchLinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
