/*
 * A view holder for a row that shows a query to search on the web. Its row view is inflated with
 * parent.parent, not parent, as the layout parent.
 */
package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query

import android.view.LayoutInflater
import android.view.ViewGroup

class WebSearchViewHolder(parent: ViewGroup, private val title: String, private val isFollowAi: Boolean) : BindingViewHolder2<SearchWebItemBinding>(SearchWebItemBinding.inflate(LayoutInflater.from(parent.context), parent.parent as ViewGroup?, false)) {
    private val moduleLazy = lazy(WebSearchCloseClickHandler(parent, 27))

    /** Shows the query the row offers to search on the web (TabFallBackAdapter). */
    fun bindingData(query: Query) {
        binding.searchText.text = query.value
    }

    companion object {
        const val ITEM_VIEW_TYPE = 0
    }
}
