/*
 * Opens the system wireless settings from the activity when the clicked index is zero or more,
 * logging the index and state first.
 */
package com.hihonor.search.feature.aiso

import android.view.View

import com.hihonor.search.utils.LogUtils

import unnamed.ActivityLauncher
import unnamed.ClickListener

class HomeNetViewClickListener constructor(
    private val activity: AisoAnswerActivity
) : ClickListener {

    override fun onClick(view: View, num: Int, id: Int) {
        LogUtils.i("AisoAnswerActivity", "idx: $num  state: $id")
        if (num >= 0) {
            ActivityLauncher.openWirelessSettings(activity)
        }
    }

}
