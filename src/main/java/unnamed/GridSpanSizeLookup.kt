/*
 * Sizes hot-search grid cells: an item fills both columns only when it has a show switch, the grid
 * has two columns, and the computed span count is 2; otherwise it takes one column.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup(
    private val host: BaseHotSearchViewHolder,
    private val spanConfig: HotSearchAdapter2
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (HotSearchController.hasShowSwitch(position, host.hotSearch) && (host.binding?.recyclerView?.layoutManager as GridLayoutManager).spanCount == 2) {
            if (HotSearchController.getSpanCount(spanConfig.abStyle, host.hotSearch) == 2) 2 else 1
        } else 1
    }
}
