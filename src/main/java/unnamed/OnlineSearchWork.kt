package unnamed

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
    private val codeHolder: ValueHolder2<String>,
    private val messageHolder: ValueHolder2<String>,
    private val jumpTypeHolder: ValueHolder2<String>,
    private val linkTypeHolder: ValueHolder2<String>,
    private val startTime: Long,
    private val engineIdHolder: ValueHolder2<String>,
    private val engineNameHolder: ValueHolder2<String>,
    private val engineCodeHolder: ValueHolder2<String>,
    private val topCardCountHolder: IntHolder,
    private val tagCountHolder: IntHolder,
    private val adCountHolder: IntHolder,
    private val adPositions: MutableList<String>
) {
    suspend fun run(): SearchHeadRsp? {
        val isDefaultCp = AreaControl.isDr1()
        val request = SearchCardAndTagReqV3(
            query = query,
            recommendCpList = PrivacyControlManager.getInstance().getRecommendCpList(),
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
        val response: ResponseTemplate =
            SearchNetworkService.searchApiExt.fetchContent(request, requestId)
        // A null response code is recorded as "-1", so the holder always has a value even without
        // a server code.
        codeHolder.value = response.code ?: "-1"
        messageHolder.value = response.cnMessage.orEmpty()
        val searchHeadRsp = response.data as SearchHeadRsp?
        jumpTypeHolder.value = searchHeadRsp?.jumpTagType.toString()
        linkTypeHolder.value =
            searchHeadRsp?.topCardsVo?.topCardVos
                ?.firstOrNull { it.applicationCard?.adRecommend == true }
                ?.applicationCard?.linkType?.toString().orEmpty()
        LogUtils.i(
            "RemoteRepo",
            "onlineSearch newTopCard topCardVos:${searchHeadRsp?.topCardsVo?.topCardVos?.size},tagVos:${searchHeadRsp?.tagsVo?.tagVos?.size}"
        )
        // startTime must come from SystemClock.elapsedRealtime, or this difference is meaningless.
        val costTime =
            (SystemClock.elapsedRealtime() - startTime).toString()
        Tracking.tracker.trackEvent(
            "881301133",
            MapUtils.mapOf(
                Pair("search_type", "1"),
                Pair("search_time", costTime)
            )
        )
        SearchTrackUtils.reportSearchTime("2", costTime)
        if (searchHeadRsp != null) {
            // The index counts only app cards after filtering, so ad positions are 1-based among
            // app cards. With cards [app, tag, app(ad)], the recorded position is "2", not "3".
            searchHeadRsp.topCardsVo?.topCardVos
                ?.filter { it.isApp }
                ?.forEachIndexed { index, topCardVos ->
                    topCardVos.supportAutoDownLoad =
                        searchHeadRsp.topCardsVo?.supportAutoDownLoad
                    val adRecommend = topCardVos.applicationCard?.adRecommend == true
                    if (adRecommend) {
                        // adCountHolder and adPositions are only ever added to here, so values
                        // left over from an earlier run would pile up.
                        adCountHolder.value += 1
                        adPositions.add((index + 1).toString())
                    }
                }
            // The count covers all top cards, not only the app cards counted above. Both counts
            // stay unchanged when the response has no data.
            topCardCountHolder.value = searchHeadRsp.topCardsVo?.topCardVos?.size ?: 0
            tagCountHolder.value = searchHeadRsp.tagsVo?.tagVos?.size ?: 0
        }
        val searchEngine = BaseDiffCallback.getSearchEngine()
        engineIdHolder.value = searchEngine?.id?.toString().orEmpty()
        engineNameHolder.value = searchEngine?.name.orEmpty()
        engineCodeHolder.value = searchEngine?.code.orEmpty()
        LogUtils.i(
            "RemoteRepo",
            "onlineSearch end, cost : ${SystemClock.elapsedRealtime() - startTime}"
        )
        return searchHeadRsp
    }

}
