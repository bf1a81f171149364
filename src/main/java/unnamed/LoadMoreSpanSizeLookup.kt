/*
 * Gives items of view types 4, 24 and 118 the grid's full span count, so each fills a row; every
 * other type takes one span, as does any position when the adapter is null.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView

internal class LoadMoreSpanSizeLookup(val recyclerView: LoadMoreRecyclerView) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val viewType = recyclerView.adapter?.getItemViewType(position)
        if (viewType == 4 || viewType == 24 || viewType == 118) {
            return (recyclerView.layoutManager as GridLayoutManager).spanCount
        }
        return 1
    }
}
