package com.hihonor.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * A frame in the news detail page's nested content (the article and its fixed ad) that tells a
 * listener when its visibility changes.
 */
class WebNestedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var visibilityListener: ((Int) -> Unit)? = null

    fun setVisibilityListener(listener: ((Int) -> Unit)?) {
        visibilityListener = listener
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this) {
            visibilityListener?.invoke(visibility)
        }
    }
}
