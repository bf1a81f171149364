/*
 * A horizontal HwLinearLayoutManager that sends smoothScrollToPosition through a
 * CenterSmoothScroller built from the RecyclerView's context and aimed at the requested position.
 */
package com.hihonor.search.feature.mainpage.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.uikit.hwrecyclerview.widget.HwLinearLayoutManager
import unnamed.CenterSmoothScroller

class CenterLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : HwLinearLayoutManager(context, null) {

    init {
        orientation = HORIZONTAL
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
        // A null RecyclerView makes the call do nothing; the state argument is not used.
        recyclerView?.run {
            val smoothScroller = CenterSmoothScroller(this.context)
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }
}
