package unnamed

import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.ResultModel
import com.hihonor.search.feature.resultpage.domain.model.TabModel

/**
 * The results page as its list shows it (ResultViewModel.pageState): the query it was built for,
 * the selected tab (null before the tab list is loaded) and the list items, the tab bar and the
 * selected tab's content (TabListLoader builds them).
 */
data class PageData(
    @JvmField val query: Query,
    @JvmField val selectedTab: TabModel?,
    @JvmField val items: List<ResultModel>,
)
