/*
 * Lays out every child to fill the frame from its top-left corner. A NestedChildRecyclerView
 * driven by a StaggeredGridLayoutManager gets a width trimmed down to a multiple of its span
 * count. For example, a frame 1081 px wide with 2 spans gives a remainder of 1, so the list is
 * laid out 1080 px wide. The remainder is logged when it is non-zero.
 */
package com.hihonor.search.feature.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView
import unnamed.Logger

class ResultFeedsWrapFrameLayout : FrameLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount = this.childCount
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            var spanCount = 0
            // Null unless the child is a NestedChildRecyclerView, so the check below also rejects
            // plain views.
            val layoutParams = (child as? NestedChildRecyclerView)?.layoutManager
            if (child is NestedChildRecyclerView && layoutParams is StaggeredGridLayoutManager
            ) {
                spanCount = layoutParams.spanCount
                // 宽度不能被列数整除时，裁掉余数
                val instance = (right - left) % spanCount
                if (instance > 0) {
                    Logger.debug(
                        "ResultFeedsFragmentFix",
                        "fix feeds result ${(right - left)}, " + "$spanCount, ${instance}"
                    )
                }
                // Children are placed at (0, 0), so padding, margins and gravity are not applied.
                child.layout(0, 0, right - left - instance, bottom - top)
            } else {
                child.layout(0, 0, right - left, bottom - top)
            }
        }
    }
}
