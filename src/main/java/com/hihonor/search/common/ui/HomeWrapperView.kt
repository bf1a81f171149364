/*
 * Image view that copies every real change of its alpha onto the aiBgView of each registered
 * HomeActivityRef's activity, scaled by 0.15.
 */
package com.hihonor.search.common.ui

import android.content.Context
import android.util.AttributeSet
import com.hihonor.uikit.phone.hwimageview.widget.HwImageView
import unnamed.HomeActivityRef

open class HomeWrapperView(
    mContext: Context,
    attrs: AttributeSet?,
) : HwImageView(mContext, attrs) {
    @JvmField
    val alphaTargets = ArrayList<HomeActivityRef>()
    override fun setAlpha(alpha: Float) {
        // Compared before super.setAlpha, because afterwards the current alpha already equals the
        // new one. For example, going from 1.0 to 0.4 sets each background to 0.06.
        val diff = this.alpha != alpha
        super.setAlpha(alpha)
        if (diff) {
            for (it in alphaTargets) {
                it.activity.aiBgView?.apply { this.alpha = alpha * 0.15f }
            }
        }
    }
}
