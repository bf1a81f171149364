/*
 * Wraps a banner widget and calls the click callback after each ACTION_UP it dispatches, whichever
 * child handled the event.
 */
package com.hihonor.search.feature.mainpage.presentation.floor.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * 轮播widget的外层容器，统一处理点击事件
 */
class WidgetContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var onChildClick: (() -> Unit)? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        val result = super.dispatchTouchEvent(ev)
        // Runs after the children have seen the event and does not change the result returned for
        // it.
        if (ev != null && ev.action == MotionEvent.ACTION_UP) {
            onChildClick?.invoke()
        }
        return result
    }

    fun setOnChildClick(block: () -> Unit) {
        this.onChildClick = block
    }
}
