/*
 * Gives a span size for each position of a grid whose items come from several adapters listed in
 * order.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.presentation.view.nested.LoadMoreRecyclerView

class GridSpanSizeLookup2(
    private val adapterSet: AdapterList,

    private val recyclerView: LoadMoreRecyclerView,
) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        var count = 0
        val adapters = adapterSet.adapters()
        var targetAdapter: RecyclerView.Adapter<*>? = null
        var innerPosition = 0
        // Running totals find the owning adapter and its local index: with counts 3 and 5,
        // position 4 passes 3, falls under 8, and maps to index 4 - (8 - 5) = 1 of the second
        // adapter.
        for (adapter in adapters) {
            count += adapter.itemCount
            if (position < count) {
                targetAdapter = adapter
                innerPosition = position - (count - adapter.itemCount)
                break
            }
        }
        targetAdapter?.let { adapter ->
            val viewType = adapter.getItemViewType(innerPosition)

            // Title view types 0 and 1 and AppTagViewFactory type 118 span the full row;
            // everything else, including positions past the last item, takes one column.
            if (adapter is TitleItemAdapter) {
                if (viewType == 1 || viewType == 0) {
                    return (recyclerView.layoutManager as GridLayoutManager).spanCount
                }
            }
            if (adapter is AppTagViewFactory && viewType == 118) {
                return (recyclerView.layoutManager as GridLayoutManager).spanCount
            }
            return 1
        }
        return 1
    }
}
