/*
 * A LinearLayoutManager that lays out children normally but reports it can scroll in neither
 * direction, so its RecyclerView never scrolls by itself.
 */
package com.hihonor.search.feature.aiso.history.adapter.vh

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class NonScrollLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally(): Boolean = false
    override fun canScrollVertically(): Boolean = false
}
