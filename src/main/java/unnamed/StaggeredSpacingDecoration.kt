/*
 * Sets spacing for, and draws over, the items of a staggered grid. The behaviour is picked by
 * spanConfig, which is read once at construction. When spanConfig is 2, non-full-span items next
 * to view type 113 get a top gap and the other items get a line across their top edge. Otherwise,
 * items get column-based side spacing and a bottom gap. Full-span items get neither.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.uikit.hwcommon.R

class StaggeredSpacingDecoration : RecyclerView.ItemDecoration() {
    /**
     * This is half the middle horizontal dimension, so two neighbouring items together leave the
     * full dimension between them.
     */
    val spacing: Int = (AppContextHolder2.getAppContext().getResources()
        .getDimension(R.dimen.magic_dimens_element_horizontal_middle) / 2).toInt()
    val topSpacing: Int = AppContextHolder2.getAppContext().getResources()
        .getDimension(com.hihonor.search.R.dimen.ui_20_dip).toInt()
    val linePaint: Paint by lazy { LazyProvider(19).invoke() as Paint }
    val spanConfig: Int = MainPageConfigManager.getActivatePageFeedsIndex()

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State,
    ) {
        val layoutManager: RecyclerView.LayoutManager? = parent.getLayoutManager()
        // Other layout managers get no offsets.
        if (layoutManager !is StaggeredGridLayoutManager) return

        val params = view.getLayoutParams()

        val staggeredParams = params as StaggeredGridLayoutManager.LayoutParams

        val adapterPosition = parent.getChildLayoutPosition(view)
        val spanIndex = staggeredParams.getSpanIndex()

        if (!staggeredParams.isFullSpan()) {
            if (spanConfig == 2) {
                val viewType = parent.getAdapter()?.getItemViewType(adapterPosition)
                // Position 0 has no previous item, so it is treated as following type 113, which
                // applies the ad spacing rule to the first item.
                val lastType = if (adapterPosition - 1 < 0) 113
                else parent.getAdapter()?.getItemViewType(adapterPosition - 1)
                if (isAdViewType(viewType) || isAdViewType(lastType)) {
                    // After type 101 the top gap is 0; after any other type it is topSpacing.
                    outRect.top = if (lastType == 101) 0 else topSpacing
                }
            } else {
                // Distribute spacing among columns
                val columnIndex = spanIndex % layoutManager.getSpanCount()

                // With 3 spans, span 0 gets right spacing only, span 2 gets left spacing only, and
                // span 1 gets both.
                if (columnIndex == 0) {
                    outRect.left = 0
                    outRect.right = spacing
                } else if (spanIndex == layoutManager.getSpanCount() - 1) {
                    outRect.left = spacing
                    outRect.right = 0
                } else {
                    outRect.left = spacing
                    outRect.right = spacing
                }

                // Bottom is twice the side spacing
                outRect.bottom = spacing * 2
            }
        }
    }

    override fun onDrawOver(
        c: Canvas, parent: RecyclerView, state: RecyclerView.State,
    ) {
        super.onDraw(c, parent, state)
        if (spanConfig != 2) {
            return
        }
        // Only attached children are counted, so lines are drawn just for the views currently laid
        // out.
        val itemCount = parent.getChildCount()
        for (i in 0..<itemCount) {
            val view = parent.getChildAt(i)
            val params = view.getLayoutParams() as StaggeredGridLayoutManager.LayoutParams
            if (!params.isFullSpan()) {
                val adapterPosition = parent.getChildLayoutPosition(view)
                val viewType = parent.getAdapter()?.getItemViewType(adapterPosition)
                val lastType = if (adapterPosition - 1 < 0) 113
                else parent.getAdapter()?.getItemViewType(adapterPosition - 1)
                // Items beside type 113 are spaced by offsets instead of a line.
                if (!isAdViewType(viewType) && !isAdViewType(lastType)) {
                    c.drawLine(
                        view.left.toFloat(),
                        view.top.toFloat(),
                        view.right.toFloat(),
                        view.top.toFloat(),
                        linePaint
                    )
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun isAdViewType(viewType: Int?): Boolean {
            // Null, as returned when there is no adapter, counts as no match.
            if (viewType == null) return false
            return viewType == 113
        }
    }
}
