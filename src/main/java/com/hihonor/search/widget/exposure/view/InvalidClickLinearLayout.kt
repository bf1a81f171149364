/*
 * A LinearLayout that takes every gesture starting on it by returning true from touch down. On up
 * or cancel it logs the event and, if the finger stayed within 5 px of the truncated down point on
 * both axes, passes the Activity found from its context to InvalidClickHelper.handleInvalidClick.
 */
package com.hihonor.search.widget.exposure.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import com.hihonor.search.utils.LogUtils
import kotlin.math.abs

import unnamed.InvalidClickHelper

class InvalidClickLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, style: Int = 0) :LinearLayout(context, attrs, style){

    private val clickThreshold = 5
    private var downY = 0
    private var downX = 0

    /**
     * Walks baseContext through nested ContextWrapper instances until an Activity is found, and
     * otherwise returns null.
     */
    private fun getActivity(context: Context): Activity? {
        var resultActivity: Activity? = null
        if (context is Activity) {
            resultActivity = context
        } else if (context is ContextWrapper) {
            val wrapperContext = context.baseContext
            resultActivity = getActivity(wrapperContext)
        }
        return resultActivity
    }

    private fun getActivity(): Activity? {
        return getActivity(context)
    }


    private fun isSingleClick(x: Int, y: Int, event: MotionEvent): Boolean {
        return (abs(y - event.y) < clickThreshold && abs(x - event.x) < clickThreshold)
    }


    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning true below makes this view the touch target, so the matching up or
                // cancel arrives here.
                downY = ev.y.toInt()
                downX = ev.x.toInt()
                //屏蔽 上浮事件
                return true
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // This is logged on every up or cancel, before and regardless of the tap check.
                LogUtils.i("InvalidClickLinearLayout", "onTouchEvent click")
                if (isSingleClick(downX, downY, ev)) {
                InvalidClickHelper.handleInvalidClick(getActivity())
                }
            }
        }
        return super.onTouchEvent(ev)

    }
}
