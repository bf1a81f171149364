/*
 * Base class for feed ad views, a NestedFrameLayout with helpers that subclasses use to set the
 * margins and visibility of their child views; it keeps no state of its own.
 */
package com.hihonor.feed.widget.ad

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.extension.hide
import com.hihonor.feed.extension.show
import com.hihonor.feed.widget.nested.NestedFrameLayout
import com.hihonor.servicecore.utils.Logger

abstract class BaseAdView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedFrameLayout(context, attr, defStyleAttr) {

    companion object {
        const val TAG = "BaseAdView"
    }

    fun setChildViewMargin(
        childView: View,
        leftMargin: Int,
        topMargin: Int,
        rightMargin: Int,
        bottomMargin: Int
    ) {
        // All four margins are overwritten at once; any exception is logged, not thrown.
        try {
            val params = childView.layoutParams
            val lp = params as? ViewGroup.MarginLayoutParams
            lp?.leftMargin = leftMargin
            lp?.topMargin = topMargin
            lp?.rightMargin = rightMargin
            lp?.bottomMargin = bottomMargin
            childView.layoutParams = lp
        } catch (e: Exception) {
            Logger.d(TAG, "setChildViewMargin excepion:%s", e)
        }
    }

    fun setChildViewShow(childView: View, visible: Boolean) {
        // Visibility is changed through the show and hide extensions.
        if (visible) {
            childView.show()
        } else {
            childView.hide(false)
        }
    }
}
