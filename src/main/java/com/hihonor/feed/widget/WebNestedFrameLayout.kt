package com.hihonor.feed.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * A frame in the news detail page's nested content (the article and its fixed ad) that tells a
 * listener when its visibility changes, and records whether the current gesture went down inside
 * it (the page clears the mark on each ACTION_DOWN before dispatching to its children).
 */
class WebNestedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var visibilityListener: ((Int) -> Unit)? = null

    private var touchInWeb = false

    fun setTouchInWeb(touchInWeb: Boolean) {
        this.touchInWeb = touchInWeb
    }

    fun isTouchInWeb(): Boolean = touchInWeb

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            touchInWeb = true
        }
        return super.dispatchTouchEvent(ev)
    }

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
