/*
 * Measures how much of a view is on screen and not covered by views that come after it.
 * getRightUncleViewList collects the following siblings at each ancestor level.
 * getVisibleAreaPercent takes such a list and subtracts the largest overlap from the view's
 * visible area.
 */
package com.hihonor.feed.exposure

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.hihonor.feed.exposure.model.VisiblePercentDirectionData

private const val PERCENT_VALUE = 100

/**
 * Adds the children after this view in its parent, then recurses with the parent, so later
 * siblings of every ancestor follow in order; the walk ends where a parent is not a ViewGroup.
 */
fun View?.getRightUncleViewList(): List<View> {
    if (this == null) return emptyList()
    val parent = this.parent as? ViewGroup ?: return emptyList()
    val viewList: MutableList<View> = arrayListOf()
    val childIndex = parent.indexOfChild(this)
    for (i in parent.indexOfChild(this) + 1 until parent.childCount) {
        val uncleView = parent.getChildAt(i)
        if (uncleView != this@getRightUncleViewList) {
            viewList.add(uncleView)
        }
    }
    viewList.addAll(parent.getRightUncleViewList())
    return viewList
}


/**
 * [shadedViewList]列表中被遮挡的视图
 * return -1:不合法，可见状态或者宽高有一个未0 进可见区域百分比， 是否在屏幕底部
 *
 */
fun View?.getVisibleAreaPercent(shadedViewList: List<View>?): VisiblePercentDirectionData? {
    if (this == null) return null
    if (this.visibility != View.VISIBLE) return null
    val currentRect = Rect()
    var visible = this.getGlobalVisibleRect(currentRect)
    if (!visible) {
        return null
    }
    // Only the single largest overlap is subtracted; overlaps are neither summed nor merged.
    var shadedMaxSize = 0
    val realShadedViewList =
        shadedViewList?.filter { it.visibility == View.VISIBLE }
    realShadedViewList?.forEach {
        val shadedViewRect = Rect()
        it.getGlobalVisibleRect(shadedViewRect)
        if (Rect.intersects(currentRect, shadedViewRect)) {
            // Clips the covering rect to the visible rect so only the shared area counts.
            if (shadedViewRect.left < currentRect.left) shadedViewRect.left = currentRect.left
            if (shadedViewRect.top < currentRect.top) shadedViewRect.top = currentRect.top
            if (shadedViewRect.right > currentRect.right) shadedViewRect.right = currentRect.right
            if (shadedViewRect.bottom > currentRect.bottom) shadedViewRect.bottom = currentRect.bottom
            val size = ((shadedViewRect.right - shadedViewRect.left) * (shadedViewRect.bottom - shadedViewRect.top))
            if (shadedMaxSize < size) shadedMaxSize = size
        }
    }
    val localViewSize = this.width * this.height
    // A zero-area view returns null rather than dividing by zero.
    if (localViewSize == 0) return null
    // Example: view 200x100 (20000), visible rect 200x80 (16000), largest overlap 4000, so (16000
    // − 4000) / 20000 × 100 gives 60.
    val percent =
        (((currentRect.right - currentRect.left).times(currentRect.bottom - currentRect.top)
            .minus(shadedMaxSize)).times(1.0f).div(localViewSize) * PERCENT_VALUE).toInt()
    // Direction is 1 when the visible rect's top differs from the view's top value, otherwise 0.
    val isPartVisiblePosition = currentRect.top != this.top
    return VisiblePercentDirectionData(percent, if (isPartVisiblePosition) 1 else 0)
}
