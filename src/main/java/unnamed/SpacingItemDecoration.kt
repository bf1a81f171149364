package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid: [spacing] between neighbouring columns and between rows,
 * none at the outer edges. The column comes from the grid's span lookup on each measure, so after a
 * span-count change the decoration is removed and added again to measure anew.
 * The two-argument form (the app strips' snapshot lists: 4dp and 8dp, 0 and 8dp) adds [edge] before
 * the first and after the last item of a list, along the list's orientation.
 */
class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
    private var edge = 0

    constructor(edge: Int, spacing: Int) : this(spacing) {
        this.edge = edge
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) {
            return
        }
        val layoutManager = parent.layoutManager as? GridLayoutManager
        if (layoutManager == null) {
            val lead = if (position > 0) spacing else edge
            val trail = if (position == (parent.adapter?.itemCount ?: 0) - 1) edge else 0
            if ((parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.HORIZONTAL) {
                outRect.left = lead
                outRect.right = trail
            } else {
                outRect.top = lead
                outRect.bottom = trail
            }
            return
        }
        val spanCount = layoutManager.spanCount
        val lookup = layoutManager.spanSizeLookup
        val column = lookup.getSpanIndex(position, spanCount)
        val spanSize = lookup.getSpanSize(position)
        // Each cell gives up its share of the gaps on its left and right, so every column keeps
        // the same width.
        outRect.left = spacing * column / spanCount
        outRect.right = spacing - spacing * (column + spanSize) / spanCount
        if (lookup.getSpanGroupIndex(position, spanCount) > 0) {
            outRect.top = spacing
        }
    }
}
