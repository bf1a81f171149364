package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Span sizes of the top app card's grid (used by its callers, TopAppCardViewHolder2 and
 * GeneralAppCardViewHolder): the inserted "similar apps" card (view type 3) takes the whole row, each
 * app one column.
 */
class TopAppSpanSizeLookup(private val recyclerView: RecyclerView, private val spanCount: Int) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val adapter = recyclerView.adapter ?: return 1
        if (position !in 0 until adapter.itemCount) return 1
        return if (adapter.getItemViewType(position) == 3) spanCount else 1
    }
}
