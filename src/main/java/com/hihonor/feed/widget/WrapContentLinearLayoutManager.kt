package com.hihonor.feed.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.servicecore.utils.Logger

/**
 * A vertical list layout for the feed's detail lists. The lists are replaced while a layout pass
 * may still hold old positions; such a pass is logged and dropped instead of crashing the page.
 */
open class WrapContentLinearLayoutManager(context: Context) : LinearLayoutManager(context) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Logger.e("WrapContentLinearLayoutManager", "onLayoutChildren: ${e.message}")
        }
    }
}
