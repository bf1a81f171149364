/*
 * Function object that calls FeedbackActivity.changeMoreText only while the device-info deviceMore
 * view is visible.
 */
package com.hihonor.android.support.ui

import android.view.View

internal class ChangeMoreTextAction(private val activity: FeedbackActivity) : () -> Unit {
    override fun invoke() {
        if (activity.binding.deviceInfoLl.deviceMore.visibility == View.VISIBLE) {
            activity.changeMoreText()
        }
    }
}
