/*
 * Function object that forwards each call to FeedbackActivity.setDialogButtonStatus.
 */
package com.hihonor.android.support.ui

internal class DialogButtonStatusAction(private val activity: FeedbackActivity) : () -> Unit {
    override fun invoke() {
        activity.setDialogButtonStatus()
    }
}
