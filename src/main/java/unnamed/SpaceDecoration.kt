package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Spaces the columns of the feeds grid of the result page one full gap (twice [halfSpace]) apart, with
 * no gap at the list's outer edges: each of n columns gives up (n - 1) / n of a gap, so every card is
 * (list width - (n - 1) gaps) / n wide, the column width the feed strategies size covers from.
 * Full-width items and a one-column list get no side gap.
 */
class SpaceDecoration(private val halfSpace: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        val spanCount = (parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: return
        if (params.isFullSpan || params.spanIndex < 0) {
            return
        }
        val gap = halfSpace * 2
        outRect.left = gap * params.spanIndex / spanCount
        outRect.right = gap * (spanCount - 1 - params.spanIndex) / spanCount
    }
}
