/*
 * Card view that passes each non-null touch event to dispatchItemTouch, together with itself and
 * the R.id.itemView id, before normal dispatch runs. A null event skips that call, and the result
 * of the superclass is returned unchanged.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.homefeeds

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.hihonor.search.R
import com.hihonor.uikit.phone.hwcardview.widget.HwCardView

import unnamed.AppLog.Companion.recordTouch as dispatchItemTouch

class HomeFeedView(context: Context, attr: AttributeSet?) : HwCardView(context, attr) {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        ev?.let { event ->
            dispatchItemTouch(
                this,
                event,
                R.id.itemView
            )
        }
        return super.dispatchTouchEvent(ev)
    }
}
