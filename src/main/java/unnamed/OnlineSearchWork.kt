/*
 * Sends one online search request for a card-and-tag result page through the device service and
 * reports facts about the response through the constructor's callback lambdas. The only value
 * returned is the parsed SearchHeadRsp, which may be null. run calls the updaters in a fixed
 * order: status and message, jump tag and link type, ad count and ad position, top-card and tag
 * sizes, then engine id, name and code. The ad and size updaters run only when a response body
 * exists. It also reports the time elapsed since jobStartTime to tracking and to SearchTrackUtils.
 */
package unnamed

import com.hihonor.search.feature.setting.manager.SearchEngineManager
import android.os.SystemClock
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.SearchCardAndTagReqV3
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRsp
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.utils.LogUtils

class OnlineSearchWork(
    private val pageCfg: ResultPageCfg?,
    private val query: String,
    private val pageIndex: Int,
    private val sourceFrom: String,
    private val requestId: String,
    private val statusUpdater: (String) -> Unit,
    private val msgUpdater: (String) -> Unit,
    private val jumpTagUpdater: (String) -> Unit,
    private val linkTypeUpdater: (String) -> Unit,
    private val jobStartTime: Long,
    private val detailMsgUpdater: (String) -> Unit,
    private val engineNameUpdater: (String) -> Unit,
    private val engineCodeUpdater: (String) -> Unit,
    private val topCardSizeUpdater: (Int) -> Unit,
    private val tagSizeUpdater: (Int) -> Unit,
    private val adSizeUpdater: (Int) -> Unit,
    private val aQueryUpdater: (String) -> Unit
) {
    suspend fun run(): SearchHeadRsp? {
        val isDefaultCp = AreaControl.isDr1()
        // The flags ask for top cards, tags and the engine, with a page size of 1; a null pageCfg
        // sends an empty page id and ext JSON.
        val request = SearchCardAndTagReqV3(
            query = query,
            recommendCpList = PrivacyControlManager.getRecommendCpList(),
            deviceMode = DeviceUtil2.getDeviceMode(),
            isDefaultCp = isDefaultCp,
            appShopTInfo = createAppShopTInfo(),
            needTopCard = 1,
            needTag = 1,
            needEngine = 1,
            cloudComp = SearchCardAndTagReqV3.CloudComp(
                pageCfg?.pageId.orEmpty(),
                pageCfg?.extJson.orEmpty(),
                "v2"
            ),
            newTopCard = 1,
            cloudCompVersion = 1,
            pageIndex = pageIndex,
            pageSize = 1,
            sourceFrom = sourceFrom,
            online = 1,
            exparam = ConfigController.getExpParams(),
        )
        val response: ResponseTemplate<SearchHeadRsp> =
            DefaultHolder2.sharedInstance.deviceService.getGoverncmentData(request, requestId)
        // A null response code is recorded as "-1", so the caller always gets a value even without
        // a server code.
        statusUpdater(response.code ?: "-1")
        msgUpdater(response.cnMessage.orEmpty())
        // A null data field gives null here, and later steps fall back to defaults;
        // jumpTagType.toString() then passes the string "null" to jumpTagUpdater.
        val searchHeadRsp = response.data as SearchHeadRsp?
        jumpTagUpdater(searchHeadRsp?.jumpTagType.toString())
        // The link type comes from the first top card whose application card is an ad
        // recommendation; if there is none, an empty string is passed.
        linkTypeUpdater(
            searchHeadRsp?.topCardsVo?.topCardVos
                ?.firstOrNull { it.applicationCard?.adRecommend == true }
                ?.applicationCard?.linkType?.toString().orEmpty()
        )
        LogUtils.i(
            "RemoteRepo",
            "onlineSearch newTopCard topCardVos:${searchHeadRsp?.topCardsVo?.topCardVos?.size},tagVos:${searchHeadRsp?.tagsVo?.tagVos?.size}"
        )
        // jobStartTime must come from SystemClock.elapsedRealtime, or this difference is meaningless.
        val costTime =
            (SystemClock.elapsedRealtime() - jobStartTime).toString()
        // The same elapsed-milliseconds string is sent as a tracking event with search_type "1"
        // and to reportSearchTime with type "2".
        Tracking.tracker.trackEvent(
            "881301133",
            mapOf(
                Pair("search_type", "1"),
                Pair("search_time", costTime)
            )
        )
        SearchTrackUtils.reportSearchTime("2", costTime)
        if (searchHeadRsp != null) {
            var adCount = 0
            // Only app cards are indexed, so the position counts app cards alone. If the second
            // app card is the first ad, aQueryUpdater gets "2" and adSizeUpdater gets 1. Every ad
            // calls both updaters again, so the last calls carry the final count and the last ad's
            // position. Each app card also takes the list-level supportAutoDownLoad flag.
            searchHeadRsp.topCardsVo?.topCardVos
                ?.filter { it.isApp }
                ?.forEachIndexed { index, topCardVos ->
                    topCardVos.supportAutoDownLoad =
                        searchHeadRsp.topCardsVo?.supportAutoDownLoad
                    val adRecommend = topCardVos.applicationCard?.adRecommend == true
                    if (adRecommend) {
                        // The ad count and positions are only ever added to here.
                        adCount += 1
                        adSizeUpdater(adCount)
                        aQueryUpdater((index + 1).toString())
                    }
                }
            // Unlike the ad position, this size counts every top card, not only app cards.
            topCardSizeUpdater(searchHeadRsp.topCardsVo?.topCardVos?.size ?: 0)
            tagSizeUpdater(searchHeadRsp.tagsVo?.tagVos?.size ?: 0)
        }
        // The engine details come from the current setting, not from the response, so they are
        // reported even when searchHeadRsp is null.
        val searchEngine = SearchEngineManager.getCurrentSearchEngine()
        detailMsgUpdater(searchEngine?.id?.toString().orEmpty())
        engineNameUpdater(searchEngine?.name.orEmpty())
        engineCodeUpdater(searchEngine?.code.orEmpty())
        // Elapsed time is read again here, so the logged value can be slightly larger than the
        // tracked costTime.
        LogUtils.i(
            "RemoteRepo",
            "onlineSearch end, cost : ${SystemClock.elapsedRealtime() - jobStartTime}"
        )
        return searchHeadRsp
    }

}
