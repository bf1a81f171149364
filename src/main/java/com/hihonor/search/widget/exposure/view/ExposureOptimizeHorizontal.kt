/*
 * Keeps a horizontal swipe inside this view instead of letting a parent claim it. Touch down asks
 * the parent not to intercept, and each move compares horizontal and vertical travel from the down
 * point to keep or lift that request. Up or cancel lifts it and resets the stored state, while
 * interception itself is always left to the superclass.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.view.InputDevice
import android.view.MotionEvent
import kotlin.math.abs

/**
 * 曝光-处理横向滑动情况
 */
class ExposureOptimizeHorizontal  @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, style: Int = 0):ExposureFrameLayout(context,attrs,style)  {
    private var downX = 0.0f
    private var downY = 0.0f
    /**
     * Records the last value passed to the parent's disallow request, so up or cancel only
     * releases a parent that is still being held.
     */
    private var isIntercept = false

    private fun setDisallowInterceptTouchEvent(isDisallowIntercept: Boolean) {
        if (parent == null) {
            return
        }
        parent.requestDisallowInterceptTouchEvent(isDisallowIntercept)
        isIntercept = isDisallowIntercept
    }


    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                setDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val x = ev.x
                val y = ev.y
                val offsetX = x - downX
                val offsetY = y - downY
                val absX = abs(offsetX)
                val absY = abs(offsetY)
                if (ev.isFromSource(InputDevice.SOURCE_STYLUS) && absX < 5f && absY < 5f) {
                    setDisallowInterceptTouchEvent(false)
                    return super.onInterceptTouchEvent(ev)
                }
                // Ties count as horizontal, so a move of (12, 4) or (6, 6) keeps the parent out,
                // while (3, 9) hands the gesture back to it.
                if (absX >= absY) {
                    setDisallowInterceptTouchEvent(true)
                } else {
                        setDisallowInterceptTouchEvent(false)

                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isIntercept) {
                    setDisallowInterceptTouchEvent(false)
                }
                isIntercept = false
                downX = 0.0f
                downY = 0.0f
            }
            else -> {
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
