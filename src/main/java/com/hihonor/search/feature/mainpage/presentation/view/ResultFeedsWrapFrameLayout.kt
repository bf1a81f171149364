/*
 * Places every child at the frame's top-left at the frame's full size, with gravity and margins
 * ignored.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildRecyclerView

class ResultFeedsWrapFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {
    // Shrinks a staggered grid child so its width divides evenly by the span count.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        for (i in 0 until childCount) {
            val childRecyclerView: View? = getChildAt(i)
            var parentWidth = 0
            if (childRecyclerView != null) {
                if (childRecyclerView is NestedChildRecyclerView) {
                    val layoutManager = childRecyclerView.layoutManager
                    if (layoutManager is StaggeredGridLayoutManager) {
                        val measuredParentWidth = right - left
                        // The remainder after dividing by the span count is taken off the child's
                        // width, so a frame 1081 wide with 2 spans gives the child 1080. Other
                        // children get the full width.
                        parentWidth = measuredParentWidth % layoutManager.spanCount
                    }
                }
                childRecyclerView.layout(0, 0, right - left - parentWidth, bottom - top)
            }
        }
    }
}
