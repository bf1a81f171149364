package unnamed

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment

/**
 * The hot search card of a word list (HotSearchWordsClient) in the hot search pager: its rows go
 * into the card's inner list through HotSearchAdapter4, the word list adapter. The compact
 * (display style "2"), panel ("3") and tag ("4") cards share it and differ only in their log name.
 */
open class HotSearchCompactViewHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    val homeFragment: HomeFragment,
    hotAbStyle: String,
    name: String = "Compact",
) : BaseHotSearchViewHolder(name, parent, null, activity, hotAbStyle) {

    override fun onBind(hotSearch: IHotSearch) {
        // Other IHotSearch types are ignored.
        if (hotSearch !is HotSearchWordsClient) return
        val list = binding?.recyclerView ?: return
        val adapter = list.adapter
        if (adapter is HotSearchAdapter4) {
            // An existing adapter is updated in place.
            adapter.updateData(hotSearch)
        } else if (adapter == null) {
            // The data is set before the adapter is attached, so the first layout has the rows.
            val wordsAdapter = HotSearchAdapter4(activity, hotAbStyle)
            wordsAdapter.setData(hotSearch)
            list.adapter = wordsAdapter
            initExposureHelper(list)
        }
    }
}

class HotSearchPanelViewHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    homeFragment: HomeFragment,
    hotAbStyle: String,
) : HotSearchCompactViewHolder(parent, activity, homeFragment, hotAbStyle, "Panel")

class HotSearchTagViewHolder(
    parent: ViewGroup,
    activity: FragmentActivity,
    homeFragment: HomeFragment,
    hotAbStyle: String,
) : HotSearchCompactViewHolder(parent, activity, homeFragment, hotAbStyle, "Tag")
