package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The ad apps inserted into page [page] of the app tag list (LocalSearchRequestCollector, when the
 * cloud ads are off): the list that ResultPageController.loadAdTags emits, empty but for page 1.
 */
fun AppTagRequestFlow(page: Int, adCardId: String?, abilityCodeCp: String?): Flow<List<ItemInfo>> = flow {
    ResultPageController.loadAdTags(page, adCardId, abilityCodeCp, this)
}
