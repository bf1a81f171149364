/*
 * Opens the system wireless settings from the notice view's context when index 0 is clicked with
 * id 2.
 */
package com.hihonor.search.feature.aiso

import android.view.View

import com.hihonor.search.NoticeView

import unnamed.ActivityLauncher
import unnamed.ClickListener

class NoticeClickListener constructor(
    private val noticeView: NoticeView
) : ClickListener {

    override fun onClick(view: View, num: Int, id: Int) {
        if (num == 0 && id == 2) {
            noticeView.context?.apply {
                ActivityLauncher.openWirelessSettings(this)
            }
        }
    }

}
