package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch

internal class HotSearchSpanSizeLookup(private val owner: BaseHotSearchViewHolder, private val tabKey: String) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        var spanSize = 1
        // An item spans both columns only when it shows the switch, the grid has two columns and
        // the tab shows two items per row; otherwise it takes one span.
        if (HotSearchController.hasShowSwitch(position, owner.hotSearch)) {
            if ((owner.binding?.recyclerView?.layoutManager as GridLayoutManager).spanCount == 2) {
                if (HotSearchController.getSpanCount(tabKey, owner.hotSearch) == 2) {
                    spanSize = 2
                    return spanSize
                }
            }
        }
        return spanSize
    }
}
