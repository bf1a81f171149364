/*
 * Restores a view to identity transforms centred on its measured size, and clears the interpolator
 * and start delay left on its shared property animator.
 */
package com.hihonor.feed.ui.animator

import android.view.View

internal object ViewHelper {

    /**
     * 清空item动画
     */
    @JvmStatic
    fun clear(v: View) {
        v.alpha = 1F
        v.scaleY = 1F
        v.scaleX = 1F
        v.translationY = 0F
        v.translationX = 0F
        v.rotation = 0F
        v.rotationY = 0F
        v.rotationX = 0F
        v.pivotY = v.measuredHeight / 2F
        v.pivotX = v.measuredWidth / 2F
        v.animate().setInterpolator(null).startDelay = 0
    }
}
