/*
 * Makes view types 4, 24 and 118 span the full grid width, and gives every other item, or any
 * position when the adapter is null, one column.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView

internal class LoadMoreSpanSizeLookup2(private val view: LoadMoreRecyclerView) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return when (view.adapter?.getItemViewType(position)) {
            4, 24, 118, -> (view.layoutManager as GridLayoutManager).spanCount
            else -> 1
        }
    }
}
