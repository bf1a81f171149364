/*
 * Makes a touch-down stop any running fling at once. During construction it uses reflection to
 * reach RecyclerView's private fling scroller and that scroller's horizontal velocity field. On
 * each intercepted ACTION_DOWN it force-finishes the scroller, zeroes that velocity, stops
 * scrolling, and then lets the parent class decide whether to intercept. Each reflective lookup
 * catches Throwable and stores null, and later steps skip null parts, so a failed lookup only
 * narrows what gets reset.
 */
package com.hihonor.search.widget.exposure.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.OverScroller
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

@SuppressLint("SoonBlockedPrivateApi")
class TouchHwRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InvalidClickHwRecycleView(context, attrs, defStyleAttr) {
    private val overScroller: OverScroller?
    private val scrollerXObj: Any?
    private val velocityXField: Field?

    init {
        // The field comes from RecyclerView's declared fields, then mOverScroller from the
        // flinger's runtime class; a non-OverScroller value becomes null.
        overScroller = try {
            val viewFlinger = RecyclerView::class.java.getDeclaredField("mViewFlinger").apply {
                isAccessible = true
            }[this]
            viewFlinger.javaClass.getDeclaredField("mOverScroller").apply {
                isAccessible = true
            }[viewFlinger] as? OverScroller?
        } catch (t: Throwable) {
            null
        }

        // When overScroller is null, reading this instance field throws, and the catch stores
        // null.
        scrollerXObj = try {
            OverScroller::class.java.getDeclaredField("mScrollerX").apply {
                isAccessible = true
            }[overScroller]
        } catch (t: Throwable) {
            null
        }

        // The field is looked up on the runtime class of the horizontal scroller object.
        velocityXField = scrollerXObj?.let {
            try {
                it.javaClass.getDeclaredField("mCurrVelocity")?.also { field ->
                    field.isAccessible = true
                }
            } catch (t: Throwable) {
                null
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                overScroller?.run {
                    forceFinished(true)
                }
                // This runs only when every lookup succeeded, so that no velocity left from the
                // old fling stays stored.
                velocityXField?.set(scrollerXObj, 0)
                // Also stops RecyclerView's own smooth scroll and layout-manager scrolling.
                stopScroll()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
