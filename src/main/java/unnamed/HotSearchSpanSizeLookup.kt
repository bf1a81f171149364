/*
 * Sizes grid cells for hot search lists. An item spans both columns only when HotSearchController
 * reports a switch at its position, the RecyclerView's grid has two spans, and the controller's
 * span count for the tab key is 2. Every other item takes one cell. The lambdas are read on each
 * call, so the current hot search and view are used.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg.HotList
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch

internal class HotSearchSpanSizeLookup(
    private val hotSearch: () -> IHotSearch?,
    private val recyclerView: () -> RecyclerView?,
    private val tabKey: () -> String,
) : GridLayoutManager.SpanSizeLookup() {

    /** A hot search card's grid; its style is the tab key. */
    constructor(owner: BaseHotSearchViewHolder, tabKey: String) :
        this({ owner.hotSearch }, { owner.binding?.recyclerView }, { tabKey })

    /** The hot search floor B's grid; its hot list's style is the tab key. */
    constructor(owner: HotFloorBAdapter) :
        this({ owner.hotSearch }, { owner.binding?.recyclerView }, { (owner.hotList as HotList?)?.styleCode.orEmpty() })

    /**
     * Example: on a two-span grid, a switch position whose tab yields a count of 2 returns 2.
     */
    override fun getSpanSize(position: Int): Int {
        var spanSize = 1
        val hotSearch = hotSearch()
        if (HotSearchController.hasShowSwitch(position, hotSearch)) {
            if ((recyclerView()?.layoutManager as GridLayoutManager).spanCount == 2) {
                if (HotSearchController.getSpanCount(tabKey(), hotSearch) == 2) {
                    spanSize = 2
                    return spanSize
                }
            }
        }
        return spanSize
    }
}
