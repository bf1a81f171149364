package com.hihonor.search.feature.resultpage.presentation.page

import android.app.Activity
import android.view.View

/**
 * The loading view over an activity's content while a search loads: it stands in the activity's
 * window under [TAG], and is hidden once the result page has loaded (NewResultFragment).
 */
object GlobalLoadingViewHolder {

    const val TAG = "global_loading"

    fun hide(activity: Activity) {
        activity.window?.decorView?.findViewWithTag<View>(TAG)?.visibility = View.GONE
    }
}
