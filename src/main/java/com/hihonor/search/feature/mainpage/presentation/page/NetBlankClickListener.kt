/*
 * A click handler tied to a HomeActivity: after logging index and state, a click with a
 * non-negative index opens the wireless settings screen and then closes the keyboard.
 */
package com.hihonor.search.feature.mainpage.presentation.page

import android.view.View
import com.hihonor.search.utils.LogUtils
import unnamed.ActivityLauncher
import unnamed.AppSearchHelper
import unnamed.ClickListener
import unnamed.ImeCloseParam

internal class NetBlankClickListener(
    private val homeActivity: HomeActivity
) : ClickListener {

    override fun onClick(view: View, index: Int, state: Int) {
        LogUtils.i("HomeAct", "idx: $index  state: $state")
        // A negative index, for example -1, returns after the log line, so neither settings nor
        // the keyboard is touched.
        if (index < 0) {
            return
        }
        ActivityLauncher.openWirelessSettings(homeActivity)
        AppSearchHelper.closeKeyboard(
            homeActivity, ImeCloseParam("hideClickNetBlankAreaSoft")
        )
    }
}
