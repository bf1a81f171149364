/*
 * Passes an UNSPECIFIED height spec to the constraint layout, so its children are measured at
 * their full height whatever limit the parent imposes, while the width spec passes through
 * unchanged.
 */
package com.hihonor.search.feature.aiso.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout

/**
 * 包裹内容高度
 */
open class WrapHeightExposureConstraintLayout(context: Context, attr: AttributeSet?) :
    ExposureConstraintLayout(context, attr) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
    }
}
