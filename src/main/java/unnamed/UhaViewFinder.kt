/*
 * Converts the hot-search response into the client models the home list shows.
 * toHotSearchWordsClients builds one words client per card through toWordsClient, and
 * toHotSearchList merges the app card with the word cards, orders them and marks them. Neither
 * keeps state between calls.
 */
package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchInfo
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordClient
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchWordsClient
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.SecondRecModule

/** Turns the hot-search response cards into the client models that the home list shows. */
object UhaViewFinder {

    /** One word card: its words become HotSearchWordClient items, kept also as the cache items. */
    fun toWordsClient(
        info: HotSearchInfo,
        displayStyle: String,
        reqId: String,
        sortAlgoId: String?,
        sortAlgoTraceId: String?,
        secRecModel: SecondRecModule?,
        fromCache: Boolean
    ): HotSearchWordsClient {
        // A non-empty list wins; hotSearchWords is used only when list is null or empty.
        val words = info.list.orEmpty().ifEmpty { info.hotSearchWords.orEmpty() }
        val items = words.map {
            HotSearchWordClient(item = it, reqId = reqId, tpId = "H00", linkType = info.linkType, userType = info.userType)
        }
        // The items go into three separate mutable lists, so changes to one list leave the others
        // as they are. The card's own algo ids win over the sort-level ones.
        return HotSearchWordsClient(
            searchCode = info.searchCode,
            searchName = info.searchName,
            seeMore = info.seeMore,
            packageName = info.pkgName,
            reqId = reqId,
            icons = info.icons,
            hotSearchItems = items.toMutableList(),
            algoId = info.algoId ?: sortAlgoId,
            algoTraceId = info.algoTraceId ?: sortAlgoTraceId,
            hotSearchItemsCache = items.toMutableList(),
            isSelfHotList = info.isSelfHotList,
            showStrategy = info.showStrategy,
            linkType = info.linkType,
            hotCacheItems = items.toMutableList(),
            supportAutoDownLoad = info.supportAutoDownLoad
        ).apply {
            cpFlag = info.cpFlag
            // An empty displayStyle argument falls back to the card's own style.
            this.displayStyle = displayStyle.ifEmpty { info.displayStyle }
            pkgName = info.pkgName.orEmpty()
            algoSceneId = info.algoSceneId
            userType = info.userType
            supportDownload = info.supportDownload
            tpId = "H00"
            this.secRecModel = secRecModel
        }
    }

    fun toHotSearchWordsClients(
        list: List<HotSearchInfo>,
        displayStyle: String?,
        reqId: String,
        sortAlgoId: String?,
        sortAlgoTraceId: String?,
        secRecModel: SecondRecModule?
    ): List<HotSearchWordsClient> = list.map {
        // A null displayStyle becomes the card's style, or "" when it has none. An empty string
        // makes toWordsClient fall back to the card's style again.
        toWordsClient(it, displayStyle ?: it.displayStyle.orEmpty(), reqId, sortAlgoId, sortAlgoTraceId, secRecModel, false)
    }

    /**
     * The app card and the word cards in one list, in the order of the response's sortList (cards
     * whose code it does not name keep their order after the named ones).
     */
    fun toHotSearchList(
        client: HotSearchClient,
        honor: Boolean,
        reqId: String,
        fromCache: Boolean,
        parentListStyle: String?
    ): List<IHotSearch> {
        val list = ArrayList<IHotSearch>()
        client.hotSearchAppClient?.let { list.add(it) }
        client.hotSearchCards?.let { list.addAll(it) }
        val sortList = client.sortList
        // For example, sortList ["B","A"] and cards [A, C, B] give keys 1, 2 and 0, since an
        // unnamed code maps to the list size, so the result is [B, A, C]. sortedBy is stable, so
        // unnamed cards keep their relative order.
        val sorted = if (sortList.isNullOrEmpty()) list else list.sortedBy {
            sortList.indexOf(it.searchCode()).let { index -> if (index < 0) sortList.size else index }
        }
        sorted.forEach {
            it.isHonorMarket = honor
            // A null parentListStyle leaves each card's own hotAbStyle as it is.
            if (parentListStyle != null) {
                it.hotAbStyle = parentListStyle
            }
        }
        return sorted
    }
}
