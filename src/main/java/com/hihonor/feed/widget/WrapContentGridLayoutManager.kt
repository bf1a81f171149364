package com.hihonor.feed.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.Logger

/**
 * A grid layout for the feed's tag and video grids; a layout pass over positions of a list that
 * was replaced meanwhile is logged and dropped instead of crashing the page.
 */
class WrapContentGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e("WrapContentGridLayoutManager", "onLayoutChildren: ${e.message}")
        }
    }
}
