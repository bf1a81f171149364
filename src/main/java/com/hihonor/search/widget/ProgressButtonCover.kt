/*
 * Lays out an HwProgressButton normally, then stretches its second child over the button's whole
 * area.
 */
package com.hihonor.search.widget

import android.content.Context
import android.util.AttributeSet

import com.hihonor.uikit.phone.hwprogressbutton.widget.HwProgressButton

open class ProgressButtonCover : HwProgressButton {
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The child at index 1 is resized; with fewer than two children nothing extra happens.
        val view = getChildAt(1)
        if (view != null) {
            // Child coordinates are relative to this view, so the child spans 0,0 to width,height.
            view.layout(0, 0, right - left, bottom - top)
        }
    }
}
