package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.TagVos

/**
 * The hot aggregate page's content as HotAggregatedFragment reads it: the loaded hot search lists
 * by their search code (operationMap; empty when the request brought none) and the tag row, one tag
 * per list (floorList.aggregationTagVos).
 */
data class HotAggregateContent(
    val operationMap: Map<String, IHotSearch>,
    val floorList: FloorList
) {
    data class FloorList(val aggregationTagVos: List<TagVos>)
}
