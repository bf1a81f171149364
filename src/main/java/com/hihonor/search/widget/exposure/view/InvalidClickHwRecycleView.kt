/*
 * A HwRecyclerView that reports near-stationary gestures to InvalidClickHelper.handleInvalidClick
 * with the Activity behind its context. Touch down is recorded and still passed to the superclass,
 * so scrolling and item handling continue unchanged. The check runs on up or cancel, comparing the
 * end point with the truncated down point.
 */
package com.hihonor.search.widget.exposure.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent

import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView
import kotlin.math.abs

import unnamed.InvalidClickHelper

/**
 * 取消按钮按钮的无效点击
 */
 open class InvalidClickHwRecycleView @JvmOverloads constructor(context: Context, attrs: AttributeSet ?=null, style: Int = 0):HwRecyclerView(context,attrs,style){
     private var downY = 0
     private var downx = 0
     /**
      * Both axes must move strictly less than 5 px: with a down at (40, 40), an up at (44.5, 36)
      * counts, but an up at (45, 40) does not.
      */
     private val clickThreshold = 5


     private fun getActivity(): Activity? {
         return getActivity(context)
     }

     /**
      * Recursively unwraps ContextWrapper base contexts, returning null when no Activity is in the
      * chain.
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

     private fun isSingleClick(x: Int, y: Int, event: MotionEvent): Boolean {
         if (abs(y - event.y) < clickThreshold && abs(x - event.x) < clickThreshold) {
             return true
         }
         return false
     }

     override fun onTouchEvent(ev: MotionEvent): Boolean {
         when (ev.action) {
             MotionEvent.ACTION_DOWN -> {
                 downY = ev.y.toInt()
                 downx = ev.x.toInt()
             }
             MotionEvent.ACTION_UP,MotionEvent.ACTION_CANCEL->{
                 if (isSingleClick(downx, downY, ev)) {
                     InvalidClickHelper.handleInvalidClick(getActivity())
                 }
             }
         }
        return super.onTouchEvent(ev)
     }



}
