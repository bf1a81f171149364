/*
 * A vertical staggered grid layout manager that reports it cannot scroll either way, so its
 * RecyclerView never scrolls.
 */
package com.hihonor.search.feature.aiso.view.markdown.hotel.vh

import androidx.recyclerview.widget.StaggeredGridLayoutManager

class NonScrollableStaggeredLayoutManager(spanCount: Int) : StaggeredGridLayoutManager(spanCount, VERTICAL) {

    override fun canScrollVertically() = false
    override fun canScrollHorizontally() = false
}
