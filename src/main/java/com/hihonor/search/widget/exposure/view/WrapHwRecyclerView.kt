/*
 * Replaces the parent's height spec with AT_MOST 2,000,000 px during measurement, so the list can
 * report its full content height instead of the parent's limit.
 */
package com.hihonor.search.widget.exposure.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.hihonor.uikit.phone.hwrecyclerview.widget.HwRecyclerView

class WrapHwRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HwRecyclerView(context, attrs, defStyleAttr) {
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
            2000000,
            View.MeasureSpec.AT_MOST
        )
        super.onMeasure(widthSpec, heightMeasureSpec)
    }
}
