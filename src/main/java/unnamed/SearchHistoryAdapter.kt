package unnamed

import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment

/**
 * Presenter of the home search history floor (code 1001, SearchHistoryFloorController): one row
 * holding the whole history list (FloorListData), drawn by the holder of the page's history style
 * ("search_history_1004": HistoryStyle4ViewHolder; the others: DefaultHistoryViewHolder).
 * currentHolder is the row's holder while it is on screen (the page's pause handler reads it).
 */
class SearchHistoryAdapter(
    @JvmField val activity: HomeActivity,
    @JvmField val fragment: HomeFragment
) : BannerAdapter2(false) {

    @JvmField
    var currentHolder: HistoryStyleHolder? = null

    /** The history entries the row shows. */
    var historyList: List<Any?> = emptyList()
        private set

    val viewModel = StringFormatter.getViewModel(activity, HistoryViewModel::class.java)

    init {
        // Each load of the history (SearchHistoryController's list) is the view model's state, as
        // the sibling floors' adapters observe theirs; IdleState (history off) empties the floor.
        viewModel.state.observe(activity, Observer<Any?> { state ->
            refreshData(if (state is SearchRequestParams) state.items else emptyList<Any?>())
        })
    }

    /** Shows [list] as the floor's row; an empty list leaves the floor without a row. */
    fun refreshData(list: List<Any?>) {
        historyList = list
        setData(if (list.isEmpty()) emptyList() else listOf(FloorListData(list)))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoundedImageBinder =
        if (MainPageConfigManager.getSearchHistoryStyleCode() == "search_history_1004") {
            HistoryStyle4ViewHolder(parent, activity, fragment)
        } else {
            DefaultHistoryViewHolder(parent, activity, fragment)
        }

    override fun onBindHolder(holder: RoundedImageBinder, position: Int) {
        // The history row takes the whole row when the home list lays its items out in columns
        (holder.itemView.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        super.onBindHolder(holder, position)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        currentHolder = holder as? HistoryStyleHolder
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (currentHolder === holder) {
            currentHolder = null
        }
    }
}
