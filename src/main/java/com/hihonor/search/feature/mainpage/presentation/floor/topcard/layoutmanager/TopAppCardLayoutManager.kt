package com.hihonor.search.feature.mainpage.presentation.floor.topcard.layoutmanager

import android.content.Context
import android.graphics.Rect
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The top app card's grid. A folded card ([useFirstRowHeight]) measures to
 * its first row only; [forceDefaultMeasure] makes the next measures take the whole content (the unfold
 * animation). [firstRowHeight] and [totalHeight] are the heights of the last layout, which
 * TopAppCardExposureDelegate animates between.
 */
class TopAppCardLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    @JvmField
    var useFirstRowHeight: Boolean = false

    @JvmField
    var forceDefaultMeasure: Boolean = false

    @JvmField
    var firstRowHeight: Int = 0

    @JvmField
    var totalHeight: Int = 0

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        var firstRowBottom = 0
        var bottom = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childBottom = getDecoratedBottom(child)
            if (getPosition(child) < spanCount) firstRowBottom = maxOf(firstRowBottom, childBottom)
            bottom = maxOf(bottom, childBottom)
        }
        firstRowHeight = firstRowBottom + paddingBottom
        totalHeight = bottom + paddingBottom
    }

    override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
        if (useFirstRowHeight && !forceDefaultMeasure && firstRowHeight > 0) {
            val width = chooseSize(wSpec, childrenBounds.width() + paddingLeft + paddingRight, minimumWidth)
            setMeasuredDimension(width, firstRowHeight)
        } else {
            super.setMeasuredDimension(childrenBounds, wSpec, hSpec)
        }
    }
}
