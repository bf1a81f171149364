/*
 * Caps a text view's width at one tag column's share of the screen, with the column count set by
 * device posture.
 */
package com.hihonor.search.widget

import android.content.Context
import android.util.AttributeSet

import com.hihonor.search.R
import com.hihonor.uikit.phone.hwtextview.widget.HwTextView

import unnamed.DeviceUtil2
import unnamed.ScreenUtils

class TagTextView(context: Context, attrs: AttributeSet) :
    HwTextView(context, attrs) {

    fun setTagText(
        text1: String?,
        text2: String?,
        lrPadding: Int,
        height: Float
    ) {
        val screenWidth = ScreenUtils.getScreenWidth()
        val itemInterval = resources.getDimensionPixelSize(R.dimen.ui_8_dip)
        // Example: screen 1080, interval 24, 2 columns, padding 48 gives 960; divided by 2, minus
        // margin 48 and subWidth 42, the result is 390.
        var availableWidth = screenWidth -
            itemInterval * (getSpanCount() - 1) - lrPadding * 2

        val margin = resources.getDimensionPixelSize(R.dimen.ui_16_dip)

        var subWidth = 0
        // Space is reserved when text2 is null or non-empty; only an empty string skips it.
        if (text2 == null || text2.isNotEmpty()) {
            subWidth = resources.getDimensionPixelSize(R.dimen.ui_14_dip)
        }
        availableWidth = (availableWidth / getSpanCount()) - margin - subWidth
        // The height argument is used directly as the text size in pixels.
        paint.textSize = height

        paint.measureText(text1)
        maxWidth = availableWidth
        text = text1
    }

    /**
     * Returns 3 columns on a fully unfolded screen or pad portrait, 4 on pad landscape, and 2
     * otherwise.
     */
    private fun getSpanCount(): Int {
        return if (DeviceUtil2.isFoldingScreenFull() || DeviceUtil2.isPadPortrait()) {
            3
        } else if (DeviceUtil2.isPadLandscape()) {
            4
        } else {
            2
        }
    }
}
