/*
 * Lays out app icons in a horizontal row that cannot scroll. Before each layout pass it gives
 * every child the same width, taken from the available width split into a fixed number of columns,
 * and then lets LinearLayoutManager place them.
 */
package com.hihonor.search.feature.resultpage.presentation.adapter.vh.topcard

import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DeviceUtil2
import unnamed.GeneralTopAppCardHolder

class GeneralAppCardIconFixedLayoutManager(
    val holder: GeneralTopAppCardHolder,
) : LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false) {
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
        // Icons are spread evenly over a fixed number of columns
        val divisor =
            when {
                GeneralTopAppCardHolder.canShowAds(holder) -> 6
                DeviceUtil2.isPadLandscape() && !DeviceUtil2.isDesktopMode() -> 8
                else -> 5
            }
        // Integer division: avail 1080 over 5 columns gives 216. With 12px start and end margins,
        // each child is 192 wide, and leftover pixels are dropped.
        val per = avail / divisor
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child != null) {
                val lp = child.layoutParams as RecyclerView.LayoutParams
                val adjusted = per - child.marginStart - child.marginEnd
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

    override fun canScrollHorizontally(): Boolean = false
}
