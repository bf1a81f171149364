/*
 * wrapContentHeight can only change inside onMeasure, and onMeasure is final, so subclasses cannot
 * skip the recording.
 */
package com.hihonor.search.feature.aiso.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat

/**
 * 测量时额外以 UNSPECIFIED 测量一次, 记录内容的自然高度(wrapContentHeight);
 * 布局动画进行中不再重新记录
 */
open class RecordHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs, 0) {

    var wrapContentHeight = 0
        private set

    var onLayoutAnimation = false

    @SuppressLint("WrongCall")
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childMeasureSpec =
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // When the parent passes exactly an unspecified spec of size 0, one pass both sizes the
        // view and gives the natural height.
        if (childMeasureSpec == heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            wrapContentHeight = measuredHeight
        } else if (!onLayoutAnimation) {
            super.onMeasure(
                widthMeasureSpec, childMeasureSpec
            )
            wrapContentHeight = measuredHeight
            // The second pass makes the final size follow the parent; e.g. 300 px of content under
            // EXACTLY 120 records 300 but measures 120.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
