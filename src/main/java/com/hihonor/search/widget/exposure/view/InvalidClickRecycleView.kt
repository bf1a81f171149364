/*
 * Watches each touch sequence on the list and treats a touch as a tap when the finger lifts or the
 * touch is cancelled less than 5 px from where it went down on both axes. For each tap it passes
 * the hosting Activity to InvalidClickHelper.handleClick. It finds the Activity by unwrapping the
 * view's context through nested ContextWrapper layers. It never consumes or changes the event
 * itself: every event goes on to RecyclerView's own handling.
 */
package com.hihonor.search.widget.exposure.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import unnamed.InvalidClickHelper

/**
 * 检测无效点击recycle view
 * @property downY Int
 * @property downx Int
 * @property clickThreshold Int
 * @constructor
 */
open class InvalidClickRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    /**
     * These hold the ACTION_DOWN position, truncated to whole pixels; each new down overwrites
     * them.
     */
    private var downx = 0
    private var downY = 0
    private val clickThreshold: Int = 5

    /**
     * A context that is neither an Activity nor a ContextWrapper gives null.
     */
    private val activity: Activity?
        get() {
            var context = context
            return when (context) {
                is Activity -> {
                    context
                }
                is ContextWrapper -> {
                    context = context.getBaseContext()
                    getActivity(context)
                }
                else -> null
            }
        }

    /**
     * This follows getBaseContext() until it finds an Activity. For example, a ContextThemeWrapper
     * around an Activity returns that Activity.
     */
    private fun getActivity(context: Context): Activity? {
        var context = context
        return when (context) {
            is Activity -> {
                context
            }
            is ContextWrapper -> {
                context = context.getBaseContext()
                getActivity(context)
            }
            else -> null
        }
    }

    /**
     * The comparison is strict, so moving exactly 5 px on either axis is not a tap.
     */
    private fun isSingleClick(x: Int, y: Int, ev: MotionEvent): Boolean {
        return abs(y - ev.y) < clickThreshold && abs(x - ev.x) < clickThreshold
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y.toInt()
                downx = ev.x.toInt()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->                 // 单击
                if (isSingleClick(downx, downY, ev)) {
                    // When no Activity is found, null is passed here.
                    InvalidClickHelper.handleClick(activity)
                }
        }
        return super.onTouchEvent(ev)
    }
}
