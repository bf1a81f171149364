/*
 * Gives grid cells horizontal offsets of half spanSpacing on the side facing a neighbour, mirrored
 * for right-to-left layouts, with no vertical spacing; single-column grids get no offsets.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * @param spanSpacing 相邻两列之间的间距
 */
class GridSpacingDecoration(val spanSpacing: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Both casts throw ClassCastException unless the RecyclerView uses a GridLayoutManager.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams
        val layoutManager = parent.layoutManager as GridLayoutManager
        val spanCount = layoutManager.spanCount
        if (spanCount == 1) { // 只有一列了，不搞花里胡哨的间距
            return
        }
        if (isRtl(view.context)) {
            if (layoutParams.spanIndex != spanCount - 1) { // 第一列，需要一个左间距
                outRect.right = 0
                outRect.left = spanSpacing / 2
            } else { // 最后一列，需要一个右间距
                outRect.right = spanSpacing / 2
            }
        } else {
            // Example with spanSpacing 24 and two columns: column 0 gets right 12 and column 1
            // gets left 12, so the gap is 24; an odd 25 gives 12 each, a gap of 24.
            if (layoutParams.spanIndex != spanCount - 1) { // 第一列，需要一个右间距
                outRect.right = spanSpacing / 2
            } else { // 第二列，需要一个左间距
                outRect.right = 0
                outRect.left = spanSpacing / 2
            }
        }
        // 上下不留间距
        outRect.top = 0
        outRect.bottom = 0
    }
}
