/*
 * Keeps isActivityResumed true between onResume and onPause and overrides initLayout with an empty
 * body.
 */
package com.hihonor.feed.ui.base

open class BaseDialogActivity : BaseUIActivity() {

    var isActivityResumed = false
    open fun isNeedCheckChild() = true

    override fun initLayout() {
    }

    override fun onResume() {
        super.onResume()
        isActivityResumed = true
    }

    override fun onPause() {
        super.onPause()
        isActivityResumed = false
    }
}
