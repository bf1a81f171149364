package unnamed

import com.hihonor.search.feature.mainpage.data.remote.model.ContentCard
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateList
import com.hihonor.search.feature.mainpage.data.remote.model.TopCardVos
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataRsp
import com.hihonor.search.feature.resultpage.data.entity.Query
import com.hihonor.search.feature.resultpage.domain.model.TopAppCard
import com.hihonor.search.feature.resultpage.domain.model.TopContentCard
import com.hihonor.search.feature.resultpage.domain.model.GoogleAdCard
import com.hihonor.search.utils.LogUtils

/**
 * The general tab's floor steps (used by their callers): ContentCombineCoroutine's floor
 * order and floors from the search server's answer (filterFloorSeq, buildFloorInterface,
 * loadFloorData), and the ad card step of the page loader fetchPage in FetchPageContinuation.kt
 * (and the Java continuation SearchContinuation4 that resumes it): while the
 * Google ad card is on (the config's card and the user's ad switch, as SwipeRefreshCallback checks
 * them), the page gets a card that holds no ads yet; AdCardStrategy loads the icon ads and
 * GeneralTabViewModel.bindAdList fills them in. Otherwise there is no card and the page drops its
 * "adCardFloor".
 */
class GeneralDataProcessor {
    suspend fun buildGoogleAdCard(query: Query, startIndex: Int, pageSize: Int): GoogleAdCard? {
        if (!MainPageConfigManager.INSTANCE.isGoogleAdCardEnabled() || !MainPageConfigManager.isGoogleAdSwitchOn()) {
            return null
        }
        return GoogleAdCard(query, startIndex, emptyList(), pageSize, false)
    }

    /**
     * The floor order for request [seq] as far as the local results go: the local floors ("appLoc",
     * "otherLocalFloor") stay only while [localItems] hold local results.
     */
    fun filterFloorSeq(seq: Long, floorSeq: List<String>, localItems: List<BaseListItem>): List<String> {
        val hasLocal = localItems.any { it is LocalDataItem }
        LogUtils.i("FloorSeq", "req($seq) hasLocal: $hasLocal")
        return if (hasLocal) floorSeq else floorSeq.filter { it != "appLoc" && it != "otherLocalFloor" }
    }

    /**
     * The floors of [floorList] that the page shows for request [seq]: a floor filled from the
     * answer [rsp] stays only when the answer holds its data; the top card floor stays (the brand
     * ad may fill it), and the local, AI, ad and web floors, which the page fills itself.
     */
    fun buildFloorInterface(seq: Long, rsp: GeneralDataRsp?, floorList: List<String>): List<String> =
        floorList.filter { floor ->
            when (floor) {
                "sugWord" -> !rsp?.sugList.isNullOrEmpty()
                "quickService" -> !rsp?.quickServiceInfo?.list.isNullOrEmpty()
                "banner" -> !rsp?.bannerInfo?.bannerList.isNullOrEmpty()
                "recommendNews" -> !rsp?.recommendNews.isNullOrEmpty()
                "recommendList" -> !rsp?.hotSearchInfo?.hotSearchList.isNullOrEmpty()
                "yoyoAgentCard" -> rsp?.yoyoAgentCard != null
                else -> true
            }
        }

    /**
     * The floors the answer [rsp] fills, each at its index in [floorSeq] (its order): the top card
     * (the brand ad [contentCard] as a content card, else the answer's top cards with the app card
     * style [source]), the associate words, the banner, the recommended news and the YOYO agent
     * card, and the local AI auth row. The local, AI, ad and web floors come from the page's own loads.
     */
    suspend fun loadFloorData(
        query: Query,
        reqId: String,
        floorSeq: List<String>,
        rsp: GeneralDataRsp?,
        contentCard: ContentCard?,
        source: String,
        userId: String,
        needAiAuth: Boolean,
        showAuth: Boolean
    ): List<BaseListItem> = floorSeq.mapIndexedNotNull { order, floor ->
        when (floor) {
            "topCard" -> {
                val topCards = rsp?.topCardsVo?.topCardVos
                if (contentCard != null) {
                    TopContentCard(query, order, listOf(TopCardVos(contentCard = contentCard)))
                } else if (!topCards.isNullOrEmpty()) {
                    TopAppCard(query, order, topCards, source, reqId)
                } else {
                    null
                }
            }
            "sugWord" -> rsp?.sugList?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { words ->
                TabAssociateWord(order, query, FloorConstants.ASSOCIATE_FLOOR,
                    words.mapIndexed { index, word -> QueryAssociateList(word, index).apply { this.reqId = reqId } })
            }
            "banner" -> rsp?.bannerInfo?.bannerList?.takeIf { it.isNotEmpty() }?.let {
                GeneralBannerItem(query, order, FloorConstants.DEFAULT, false, it)
            }
            "recommendNews" -> rsp?.recommendNews?.filterNotNull()?.takeIf { it.isNotEmpty() }?.let { news ->
                news.forEach { it.reqId = reqId }
                RecommendNewsData(order, query, FloorConstants.DEFAULT, news)
            }
            "quickService" -> rsp?.quickServiceInfo?.list?.takeIf { it.isNotEmpty() }?.let {
                ServiceComponent(query, order, QuickServiceHelper.filterQuickServiceData(query.value, reqId, it))
            }
            "recommendList" -> rsp?.hotSearchInfo?.hotSearchList?.takeIf { it.isNotEmpty() }?.let { hot ->
                hot.forEach { it.reqId = reqId }
                HotSearchData(order, query, FloorConstants.DEFAULT, hot)
            }
            "yoyoAgentCard" -> rsp?.yoyoAgentCard?.let { YoyoAgentCardData(query, order, FloorConstants.DEFAULT, it, reqId) }
            // The local AI auth row, as the local tab makes its card (here off the local tab, for
            // [userId], cross-device when [needAiAuth]); shown at once when [showAuth], else
            // AiSoProvider adds it once the user answers its agreement dialog.
            "localAiAuth" -> if (showAuth) LocalAiAuthItem(query, order, userId, needAiAuth, false) else null
            else -> null
        }
    }

    companion object {
        @JvmField
        val instance = GeneralDataProcessor()
    }
}
