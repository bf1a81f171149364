/*
 * Consumes every gesture that starts on this ConstraintLayout and reports near-stationary ones as
 * taps. Touch down stores the position as integers and returns true, so the rest of the gesture
 * arrives here. Up or cancel within 5 px on both axes calls InvalidClickHelper.handleInvalidClick
 * with the Activity found from the context.
 */
package com.hihonor.search.widget.exposure.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout

import com.hihonor.search.utils.LogUtils
import kotlin.math.abs

import unnamed.InvalidClickHelper

 class InvalidClickConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet ?= null, style: Int = 0): ConstraintLayout(context,attrs,style) {
     private val clickThreshold = 5
     private var downY = 0
     private var downX = 0

     /**
      * Unwraps ContextWrapper layers through baseContext until an Activity appears, and returns
      * null if the chain ends at any other Context.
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
         // Float event coordinates are compared with truncated down values: down at (100.7, 50.2)
         // is kept as (100, 50), so an up at (104.9, 53) counts and an up at (105, 50) does not.
         return abs(y - event.y) < clickThreshold && abs(x - event.x) < clickThreshold
     }


     override fun onTouchEvent(ev: MotionEvent): Boolean {
         when (ev.action) {
             MotionEvent.ACTION_DOWN -> {
                 downY = ev.y.toInt()
                 downX = ev.x.toInt()
                 //屏蔽 上浮事件
                 return true
             }

             MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                 if (isSingleClick(downX, downY, ev)) {
                     LogUtils.i("InvalidClickConstraintLayout", "onTouchEvent, click")
                     InvalidClickHelper.handleInvalidClick(getActivity())
                 }
             }
         }
         return super.onTouchEvent(ev)
     }
 }
