/*
 * Sizes app icons in a horizontal, scrollable row. Before each layout pass, every child gets the
 * same width from the available width divided by a fractional column count; LinearLayoutManager
 * then places the children and scrolls them.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.vh.topcard

import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DeviceUtil2
import unnamed.GeneralTopAppCardHolder

class GeneralAppCardIconScrollableLayoutManager(
    val holder: GeneralTopAppCardHolder,
) : LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false) {
    @Suppress("LongMethod")
    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
    ) {
        // With no children attached yet there is nothing to resize, so a plain layout runs and the
        // widths apply from the next pass.
        if (state.itemCount == 0 || childCount == 0) {
            super.onLayoutChildren(recycler, state)
            return
        }
        val avail: Int = width - paddingLeft - paddingRight
        // Fractional column counts leave the last visible icon partly cut off
        val divisor =
            when {
                GeneralTopAppCardHolder.canShowAds(holder) -> 5.5
                DeviceUtil2.isPadLandscape() && !DeviceUtil2.isDesktopMode() -> 7.5
                else -> 4.5
            }
        // Double division: avail 900 over 4.5 gives 200.0. Minus 10px start and end margins, toInt
        // yields 180, and any fraction is truncated.
        val per = avail / divisor
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val lp = child.layoutParams as RecyclerView.LayoutParams
                val adjusted = (per - child.marginStart - child.marginEnd).toInt()
                // The params are reassigned only on change, since setting them requests another
                // layout.
                if (lp.width != adjusted) {
                    lp.width = adjusted
                    child.layoutParams = lp
                }
            }
        }
        super.onLayoutChildren(recycler, state)
    }
}
