/*
 * A ScrollView that keeps its parents from intercepting touches and decides at release whether
 * children receive the up event. A vertical move of at least touch slop from the down point is
 * intercepted; a shorter one is passed on. Every scroll offset change is reported to an optional
 * ScrollListener.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ScrollView
import kotlin.math.abs
import unnamed.ScrollListener

class ItemScrollView(
    context: Context, attrs: AttributeSet?
) : ScrollView(context, attrs, 0) {
    private var scrollListener: ScrollListener? = null
    var downY = 0
    private val mTouchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y.toInt()
                // Requested on both down and up so that parents do not take this gesture away.
                requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                requestDisallowInterceptTouchEvent(true)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                // The down point is stored here as well as in dispatchTouchEvent, and the up
                // comparison uses it.
                downY = ev.y.toInt()
                super.onInterceptTouchEvent(ev)
            }

            MotionEvent.ACTION_UP -> {
                // A short vertical movement on up is passed to children; a longer one is
                // intercepted, so children do not receive it.
                abs(ev.y - downY) >= mTouchSlop
            }

            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Sends a fixed key on every offset change, whatever caused the scroll.
        scrollListener?.sourceFun("hideFeedsEnumScrolledAppSoft")
    }

    fun setonScrollChangedListener(l: ScrollListener) {
        scrollListener = l
    }
}
