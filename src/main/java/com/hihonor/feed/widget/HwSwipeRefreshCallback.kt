/*
 * Base swipe-refresh callback that always reports enabled and waiting, with empty scroll and
 * refresh hooks for subclasses.
 */
package com.hihonor.feed.widget

import com.hihonor.uikit.hwswiperefreshlayout.widget.HwSwipeRefreshLayout

open class HwSwipeRefreshCallback : HwSwipeRefreshLayout.Callback {
    override fun needToWait(): Boolean {
        return true
    }

    override fun isEnabled(): Boolean {
        return true
    }

    override fun onScrollUp() {

    }

    override fun onRefreshStart() {

    }
}
