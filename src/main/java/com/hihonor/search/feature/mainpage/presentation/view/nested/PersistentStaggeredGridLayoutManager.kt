/*
 * A vertical StaggeredGridLayoutManager that saves its state when its RecyclerView detaches from
 * the window and restores it on reattach, so the grid's scroll position survives being detached
 * and reattached.
 */
package com.hihonor.search.feature.mainpage.presentation.view.nested

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class PersistentStaggeredGridLayoutManager(spanCount: Int) :
    StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL) {

    private var savedLayoutState: StaggeredGridLayoutManager.SavedState? = null

    override fun onAttachedToWindow(view: RecyclerView) {
        // On the first attach the saved state is still null and is passed through as is.
        onRestoreInstanceState(savedLayoutState)
        super.onAttachedToWindow(view)
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        savedLayoutState = onSaveInstanceState() as StaggeredGridLayoutManager.SavedState?
        super.onDetachedFromWindow(view, recycler)
    }
}
