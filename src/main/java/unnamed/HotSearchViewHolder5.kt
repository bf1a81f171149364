package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.R

/**
 * The result page's hot search info card (layout item_search_hot_view; used by its caller
 * HotSearchInfoStrategy): the card's title, its "more" action and the grid of hot words.
 */
class HotSearchViewHolder5(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.hot_search_info_title)
    val moreView: View = view.findViewById(R.id.hot_search_info_more)
    val recyclerView: RecyclerView = view.findViewById(R.id.hot_search_info_list)
}
