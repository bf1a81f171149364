package unnamed

import com.hihonor.search.feature.resultpage.data.entity.IntentInfo
import com.hihonor.search.feature.resultpage.data.entity.LocalAiInfo
import com.hihonor.search.feature.resultpage.data.entity.OperStrategyInfo
import com.hihonor.search.feature.resultpage.data.entity.Query

/**
 * What a results tab shows for one query: the floors in order (items) with the response's search
 * id, local-AI / intent / strategy info and floor sequence, and the page tag it was asked from (AiSoProvider
 * holds its auth dialogs back for a tagged page opened by a click in area "0" or "3"); moreData holds the floors that a
 * "show more" item puts back. The general tab's and the local tab's
 * state flows hold it; the tab fragments render items.
 */
data class ContentCombineData @JvmOverloads constructor(
    @JvmField val query: Query,
    @JvmField val items: List<BaseListItem> = emptyList(),
    @JvmField val moreData: List<BaseListItem>? = null,
    @JvmField val searchId: String? = null,
    @JvmField val localAiInfo: LocalAiInfo? = null,
    @JvmField val intentInfo: IntentInfo? = null,
    @JvmField val operStrategyInfo: OperStrategyInfo? = null,
    @JvmField val floorSeq: List<String> = emptyList(),
    @JvmField val isSuccess: Boolean? = null,
    @JvmField val gamePosition: String? = null,
    @JvmField val hasIntentRsp: Boolean = false,
    @JvmField val pageTag: String? = null,
) {
    /** The same result with other floors (the local tab's header and AI floors are added this way). */
    fun withItems(items: List<BaseListItem>): ContentCombineData = copy(items = items)
}
