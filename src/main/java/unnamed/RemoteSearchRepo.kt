/*
 * Wraps each remote search call (associate words, home feeds, hot lists, low-frequency and search
 * configuration, recommended app cards, result feeds, dark words, tag items, third-party search,
 * online search and negative feedback) in timing, logging and tracking. Most methods take a start
 * time from SystemClock.elapsedRealtime and keep status, message and counters in local vars that
 * the response or a caught exception fills in. They then send the result report from a finally
 * block, so it goes out on success, failure and cancellation alike. Requests go either to services
 * on DefaultHolder2.sharedInstance or to use-case objects that are handed setter lambdas for those
 * locals. Some methods turn any Throwable into null, while queryHomeFeeds, queryHomeHotSearch,
 * queryAggrHotSearch and getResultFeeds record the message and rethrow.
 */
package unnamed

import com.hihonor.search.feature.setting.manager.SearchEngineManager
import com.hihonor.search.base.listener.NetworkStateManager

import android.os.SystemClock
import com.hihonor.search.base.data.ResponseTemplate
import com.hihonor.search.feature.mainpage.data.remote.model.ActivePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.AdCard
import com.hihonor.search.feature.mainpage.data.remote.model.AggHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardReq
import com.hihonor.search.feature.mainpage.data.remote.model.AppRecommendCardRsp
import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.Banner
import com.hihonor.search.feature.mainpage.data.remote.model.CloudCompInfo
import com.hihonor.search.feature.mainpage.data.remote.model.ConfigQueryBody
import com.hihonor.search.feature.mainpage.data.remote.model.GameSupportInfo
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedRsp
import com.hihonor.search.feature.mainpage.data.remote.model.HomeHotSearchReq
import com.hihonor.search.feature.mainpage.data.remote.model.HotSearch
import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigQueryBody
import com.hihonor.search.feature.mainpage.data.remote.model.LowFreqConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.NegFeedbackSubmitReq
import com.hihonor.search.feature.mainpage.data.remote.model.NegFeedbackSubmitRsp
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateReq
import com.hihonor.search.feature.mainpage.data.remote.model.QueryAssociateRsp
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagReq
import com.hihonor.search.feature.mainpage.data.remote.model.ResultAppTagRsp
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedReq
import com.hihonor.search.feature.mainpage.data.remote.model.ResultFeedRsp
import com.hihonor.search.feature.mainpage.data.remote.model.ResultPageCfg
import com.hihonor.search.feature.mainpage.data.remote.model.SearchConfigRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWordReq
import com.hihonor.search.feature.mainpage.data.remote.model.SearchDarkWordRsp
import com.hihonor.search.feature.mainpage.data.remote.model.SearchEngine
import com.hihonor.search.feature.mainpage.data.remote.model.SearchHeadRsp
import com.hihonor.search.feature.mainpage.data.remote.model.createAppShopTInfo
import com.hihonor.search.feature.resultpage.data.entity.ThirdAppReq
import com.hihonor.search.feature.resultpage.data.entity.ThirdAppRsp
import com.hihonor.search.utils.LogUtils
import com.squareup.moshi.JsonAdapter
import kotlinx.coroutines.withTimeout
import java.util.UUID

/**
 * Implements SearchRemoteSource and holds no instance fields, so each call's status, message and
 * counters live only in that call's own locals.
 */
class RemoteSearchRepo : SearchRemoteSource {

    companion object {
        /**
         * Log tag shared by every method here, including the companion extension.
         */
        private const val TAG = "RemoteRepo"

        /**
         * Builds a reduced copy of the cloud component config (ids and styles only) and serializes it to JSON.
         */
        @JvmStatic
        fun CloudCompInfo?.toCloudCompJson(): String {
            // The receiver may be null; the safe-call chain below then makes every page config and
            // page style null rather than throwing.
            val cloudCompInfo = this
            val activePageCfg = cloudCompInfo?.activePageCfg
            val activePageStyle = activePageCfg?.pageStyle
            val associatePageCfg = cloudCompInfo?.associatePageCfg
            val associatePageStyle = associatePageCfg?.pageStyle
            val resultPageCfg = cloudCompInfo?.resultPageCfg
            val resultPageStyle = resultPageCfg?.pageStyle

            // Each sub-component that is present is rebuilt from its compId, styleCode and
            // compStyle; a missing one stays null. A missing page still gets an object whose
            // pageId is "" and whose pageType is null.
            val activePageTrack = ActivePageCfg(
                pageId = activePageCfg?.pageId ?: "",
                pageType = activePageCfg?.pageType,
                pageStyle = ActivePageCfg.ActivationPageStyle(
                    appSuggest = activePageStyle?.appSuggest?.let {
                        ActivePageCfg.AppSuggest(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    },
                    hotList = activePageStyle?.hotList?.let {
                        ActivePageCfg.HotList(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    },
                    searchHistory = activePageStyle?.searchHistory?.let {
                        ActivePageCfg.SearchHistory(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    },
                    feeds = activePageStyle?.feeds?.let {
                        ActivePageCfg.ActivationFeed(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    },
                    banner = activePageStyle?.banner?.let {
                        Banner(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    },
                    adCard = activePageStyle?.adCard?.let {
                        AdCard(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    }
                )
            )

            val associatePageTrack = AssociatePageCfg(
                pageId = associatePageCfg?.pageId ?: "",
                pageType = associatePageCfg?.pageType,
                pageStyle = AssociatePageCfg.AssociatePageStyle(
                    associateWord = associatePageStyle?.associateWord?.let {
                        AssociatePageCfg.AssociateWord(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    },
                    recommendArea = associatePageStyle?.recommendArea?.let {
                        // The recommend area's style is not passed through as is; it is rebuilt
                        // field by field, keeping only localApp, normalApp, normalGame and adApp.
                        AssociatePageCfg.RecommendArea(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = AssociatePageCfg.RecommendAreaStyle(
                                localApp = it.compStyle?.localApp,
                                normalApp = it.compStyle?.normalApp,
                                normalGame = it.compStyle?.normalGame,
                                adApp = it.compStyle?.adApp
                            )
                        )
                    },
                    associateBanner = associatePageStyle?.associateBanner?.let {
                        Banner(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    }
                )
            )

            val resultPageTrack = ResultPageCfg(
                pageId = resultPageCfg?.pageId ?: "",
                pageType = resultPageCfg?.pageType,
                pageStyle = ResultPageCfg.ResultPageStyle(
                    appTopCard = resultPageStyle?.appTopCard?.let {
                        ResultPageCfg.AppTopCard(
                            compId = it.compId,
                            styleCode = it.styleCode,
                            compStyle = it.compStyle
                        )
                    },
                    resultFeeds = resultPageStyle?.resultFeeds?.let {
                        // Unlike the other components, result feeds keep no compStyle at all, only
                        // compId and styleCode.
                        ResultPageCfg.ResultFeeds(
                            compId = it.compId,
                            styleCode = it.styleCode
                        )
                    }
                )
            )

            // All three page objects are always set, even when the receiver is null, so the
            // serialized config always carries the same three page slots.
            val cloudCompTrackInfo = CloudCompInfo(
                activePageCfg = activePageTrack,
                associatePageCfg = associatePageTrack,
                resultPageCfg = resultPageTrack
            )

            // The adapter is looked up from the shared MoshiHolder.moshi on every call instead of
            // being cached here.
            val moshiAdapter: JsonAdapter<CloudCompInfo> =
                MoshiHolder.moshi.adapter(CloudCompInfo::class.java)

            // getConfigData uses this string as its interface_msg, so the report carries the
            // reduced component layout instead of the server's message.
            return moshiAdapter.toJson(cloudCompTrackInfo) ?: ""
        }

    }

    //------------------联想词开始----------------------------
    suspend fun queryAssociate(
        queryAssociateReq: QueryAssociateReq,
        reqId: String
    ): QueryAssociateRsp? {
        // The associate request is capped at 2 seconds and returns null on any failure, but the
        // interface report is sent in every case.
        LogUtils.i(TAG, "getAssociate start")
        val now = SystemClock.elapsedRealtime()
        // Status starts as "-1" so that a timeout or exception raised before the use case reports
        // a status is tracked as a failure.
        var status = "-1"
        var msg = ""
        var quickCount = 0
        var activityCount = 0
        var appCardCount = 0
        var gameCardCount = 0
        var topBannerCount = 0
        var middleBannerCount = 0
        val appCardPackages = arrayListOf<String>()

        return try {
            // On a timeout, withTimeout throws TimeoutCancellationException, which the Throwable
            // catch turns into a null result whose message is the timeout text.
            withTimeout(2000L) {
                // The setter lambdas are positional, in this order: status, msg, app card, game
                // card, quick, activity, top banner, middle banner. Swapping two of them would
                // silently report one count under another name.
                QueryAssociateUseCase(
                    queryAssociateReq, reqId,
                    { status = it },
                    { msg = it },
                    { appCardCount = it },
                    { gameCardCount = it },
                    { quickCount = it },
                    { activityCount = it },
                    { topBannerCount = it },
                    { middleBannerCount = it }
                ).run()
            }
        } catch (e: Throwable) {
            // Overwrites any message the use case had already set, so the report shows the
            // exception text instead.
            msg = e.message ?: ""
            LogUtils.e(TAG, "getAssociate, exception $msg")
            null
        } finally {
            // Measured in the finally block, so the cost covers the whole call, including time
            // lost to a timeout.
            val cost = SystemClock.elapsedRealtime() - now
            LogUtils.i(TAG, "getAssociate end, cost:$cost, status:$status")
            val tracker = Tracking.tracker
            // is_success is inverted against the status: status "1" reports "0", and any other
            // status, including the initial "-1", reports "1".
            tracker.track(
                "881301136", mapOf(
                    "interface_name" to "queryAssociate",
                    "interface_status" to status,
                    "interface_msg" to msg,
                    "req_id" to reqId,
                    "interface_time" to cost.toString(),
                    "is_success" to if (status == "1") "0" else "1",
                    "web_req_id" to tracker.webReqId,
                    "ad_size" to "0",
                    "ad_position" to appCardPackages.joinToString(","),
                    "is_recommend" to FeatureGate.isRecommendPersonalised().toString(),
                    "resp_str" to "quick:$quickCount|activity:$activityCount|appCard:$appCardCount" +
                            "|gameCard:$gameCardCount|tBanner:$topBannerCount|mBanner:$middleBannerCount",
                    "supportCloudCompVersion" to "v2"
                )
            )
        }
    }

    /**
     * Oversea associate lookup with the same 2-second limit; it logs the failure and returns null,
     * and unlike queryAssociate it sends no tracking event.
     */
    suspend fun getAssociateListOversea(
        url: String,
        body: Map<String, Any?>
    ): List<Any>? {
        return try {
            LogUtils.i(TAG, "getAssociateListOversea")
            withTimeout(2000L) {
                AssociateOverseaUseCase(url, body).run()
            }
        } catch (e: Throwable) {
            LogUtils.e(TAG, "getAssociateListOversea -> $e")
            null
        }
    }

    //------------------联想词结束----------------------------
    //------------------搜索主页---猜你想搜 开始---------------------------
    suspend fun queryHomeFeeds(
        homeFeedReq: HomeFeedReq,
        reqId: String
    ): ResponseTemplate<HomeFeedRsp> {
        // The home feed request is reported twice, once before the call and once in finally;
        // exceptions are recorded and then rethrown to the caller.
        val now = SystemClock.elapsedRealtime()
        var status = "-1"
        var msg = ""
        // An endTime of 0 means no response arrived; the finally block then falls back to the
        // current time.
        var endTime = 0L
        var adSize = 0

        try {
            // The request event is sent before the network call, so it is recorded even when the
            // call then fails.
            Tracking.tracker.track(
                "881301010007", mapOf(
                    "module_name" to "2",
                    "interface_name" to "feedList",
                    "req_id" to reqId,
                    "datasource_type" to (homeFeedReq.datasourceType ?: ""),
                    "page_num" to pageNumDesc(homeFeedReq.pageNum),
                )
            )

            // Returning from inside try still runs finally, so the result report is sent after the
            // response has been read by the apply block.
            return DefaultHolder2.sharedInstance.configService.feedList(
                homeFeedReq, reqId
            ).apply {
                // A missing response code is treated as "-1", which the report counts as a
                // failure.
                status = code ?: "-1"
                msg = cnMessage ?: ""
                endTime = SystemClock.elapsedRealtime()
                // Counts only the feed items whose appInfo.adRecommend is exactly true; a null
                // appInfo or a null flag counts as not an ad, and a null feed list gives 0.
                adSize = data?.feedList?.count { it.appInfo?.adRecommend == true } ?: 0
                LogUtils.i(
                    TAG,
                    "PagingSource pos:${homeFeedReq.pageNum}，" +
                            "size:${data?.feedList?.size} ad:$adSize time:${endTime - now}"
                )
            }
        } catch (e: Throwable) {
            msg = e.message ?: ""
            // Rethrown after recording, so callers see the original exception while the report
            // still carries its message.
            throw e
        } finally {
            // Example: the request starts at 1000 ms, the response arrives at 1300 ms and finally
            // runs at 1320 ms; the reported time is 300, not 320.
            val finishTime = if (endTime == 0L) SystemClock.elapsedRealtime() else endTime
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "feedList",
                    "interface_status" to status,
                    "interface_msg" to msg,
                    "req_id" to reqId,
                    "interface_time" to (finishTime - now).toString(),
                    "ad_size" to adSize.toString(),
                    "ad_position" to "",
                    "is_recommend" to FeatureGate.isRecommendPersonalised().toString(),
                    "is_success" to if (status == "1") "0" else "1",
                    "datasource_type" to (homeFeedReq.datasourceType ?: ""),
                    "page_num" to pageNumDesc(homeFeedReq.pageNum),
                    "supportCloudCompVersion" to "v2"
                )
            )
        }
    }

    // Empty for pages below 1, otherwise "<flag>|<pageNum>"
    private fun pageNumDesc(pageNum: Int): String {
        // Example: page 3 with its ad position open gives "1|3", with it closed gives "0|3", and
        // page 0 gives "".
        return if (pageNum < 1) {
            ""
        } else {
            "${MainPageConfigManager.isAdPosOpen(pageNum).toNumStr()}|$pageNum"
        }
    }

    /**
     * Maps true to "1" and false to "0" for tracking fields.
     */
    private fun Boolean.toNumStr(): String {
        return (if (this) 1 else 0).toString()
    }

    //------------------搜索主页---猜你想搜 结束-----------------------------
    //------------------搜索主页---热搜推荐 开始-----------------------------
    suspend fun queryHomeHotSearch(
        homeHotSearchReq: HomeHotSearchReq,
        reqId: String,
        sceneCode: String,
    ): ResponseTemplate<HotSearch>? {
        // All tracking values start empty or at "-1" so that a failed call still produces a
        // complete report from finally.
        val now = SystemClock.elapsedRealtime()
        var gameSize = ""
        var msg = ""
        var status = "-1"
        var adSize = 0
        var adPosition = ""
        var hotSearch = ""
        var adpositionSource = ""
        var firstDisplay = ""
        var linkType = ""
        var respStr = ""

        try {
            // Request event for the hot list, sent before the call with module name "1".
            Tracking.tracker.track(
                "881301010007", mapOf(
                    "module_name" to "1",
                    "interface_name" to "hotList",
                    "req_id" to reqId
                )
            )

            return DefaultHolder2.sharedInstance.configService.hotList(
                homeHotSearchReq,
                reqId
            ).apply {
                // Every field below is derived from the response inside apply, before it is
                // returned; a null data section leaves each field at its empty default.
                status = code ?: "-1"
                msg = cnMessage ?: ""
                val appSize = data?.hotSearchApp?.appList?.size ?: 0
                // The ad size is the length of the ad app list, while the plain app count stays
                // local and only appears in resp_str.
                adSize = data?.hotSearchApp?.adAppList?.size ?: 0
                adPosition = data?.hotSearchApp?.adPositionList?.joinToString(",") ?: ""
                adpositionSource = data?.hotSearchApp?.adPositionSource ?: ""
                firstDisplay = data?.sortList?.firstOrNull() ?: ""
                // Calling toString on a nullable value gives the text "null" when adLinkType is
                // absent, so link_type is never empty.
                linkType = data?.hotSearchApp?.adLinkType.toString()

                // Holds the app section's search code first, then the code of each hot list in
                // order; null codes are skipped. For example, "app,game,video".
                val searchCodeList = arrayListOf<String>()
                val countList = listOf("app:$appSize", "appAd:$adSize").toMutableList()
                data?.hotSearchApp?.searchCode?.let {
                    searchCodeList.add(it)
                }
                data?.hotSearchList?.forEach {
                    it.searchCode?.let { searchCode ->
                        searchCodeList.add(searchCode)
                    }
                }
                hotSearch = searchCodeList.joinToString(",")

                data?.hotSearchList?.forEach {
                    // If several lists carry the code "game", the last one wins; a null list gives
                    // the text "null" rather than "0".
                    if (it.searchCode == "game") {
                        gameSize = it.list?.size.toString()
                    }
                    // Null codes are printed as "null" here, unlike in hotSearch. Example result:
                    // "app:5|appAd:2|game:8|video:10".
                    countList.add("${it.searchCode}:${it.list?.size ?: 0}")
                }
                respStr = countList.joinToString("|")
            }

        } catch (e: Throwable) {
            msg = e.message ?: ""
            // The exception is rethrown after its message is recorded; the finally report still
            // goes out.
            throw e
        } finally {
            // The logged time and the reported interface_time are read separately, so they can
            // differ by a few milliseconds.
            LogUtils.i(
                TAG,
                "hotListV3 ${SystemClock.elapsedRealtime() - now}ms"
            )

            // The tp_id for the home hot list is always "H00".
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "hotList",
                    "interface_status" to status,
                    "interface_msg" to msg,
                    "tp_id" to "H00",
                    "ad_size" to adSize.toString(),
                    "ad_position" to adPosition,
                    "hot_search" to hotSearch,
                    "req_id" to reqId,
                    "interface_time" to (SystemClock.elapsedRealtime() - now).toString(),
                    "is_recommend" to FeatureGate.isRecommendPersonalised().toString(),
                    "game_size" to gameSize,
                    "is_success" to if (status == "1") "0" else "1",
                    "ad_position_source" to adpositionSource,
                    "first_display" to if (sceneCode == "parent_list_1008" || sceneCode == "parent_list_1009")
                        firstDisplay else "",
                    "link_type" to linkType,
                    "resp_str" to respStr,
                    "supportCloudCompVersion" to "v2"
                )
            )
        }
    }

    /**
     * Picks the config service endpoint by scene code. Any other code throws a Throwable with the
     * message "sceneCode is invalid", which queryAggrHotSearch records and rethrows.
     */
    private suspend fun requestAggrHotSearch(
        aggHotSearchReq: AggHotSearchReq,
        reqId: String,
        sceneCode: String
    ): ResponseTemplate<HotSearch> {
        return when (sceneCode) {
            "change" ->
                DefaultHolder2.sharedInstance.configService
                    .change(aggHotSearchReq, reqId)

            "seeMoreRefresh" ->
                DefaultHolder2.sharedInstance.configService
                    .seeMoreRefresh(aggHotSearchReq, reqId)

            "feedbackRefresh" ->
                DefaultHolder2.sharedInstance.configService
                    .feedbackRefresh(aggHotSearchReq, reqId)

            "aggrPage" ->
                DefaultHolder2.sharedInstance.configService
                    .aggrPage(aggHotSearchReq, reqId)

            "recommendAggrPage" ->
                DefaultHolder2.sharedInstance.configService
                    .recommendAggrPage(aggHotSearchReq, reqId)

            else ->
                throw (Throwable("sceneCode is invalid"))
        }
    }

    /**
     * Same derivation as queryHomeHotSearch, but it sends no request event and puts the scene code
     * into the interface name.
     */
    suspend fun queryAggrHotSearch(
        aggHotSearchReq: AggHotSearchReq,
        reqId: String,
        sceneCode: String
    ): ResponseTemplate<HotSearch> {
        val now = SystemClock.elapsedRealtime()
        var gameSize = ""
        var msg = ""
        var status = "-1"
        var adSize = 0
        var adPosition = ""
        var adpositionSource = ""
        var searchCodes = ""
        var respStr = ""

        try {

            return requestAggrHotSearch(aggHotSearchReq, reqId, sceneCode).apply {
                status = code ?: "-1"
                msg = cnMessage ?: ""
                val appSize = data?.hotSearchApp?.appList?.size ?: 0
                adSize = data?.hotSearchApp?.adAppList?.size ?: 0
                adPosition = data?.hotSearchApp?.adPositionList?.joinToString(",") ?: ""
                adpositionSource = data?.hotSearchApp?.adPositionSource ?: ""

                val searchCodeList = mutableListOf<String>()
                data?.hotSearchApp?.searchCode?.let {
                    searchCodeList.add(it)
                }
                data?.hotSearchList?.forEach {
                    // Game size and search codes are collected in one pass here, rather than in
                    // two loops as in queryHomeHotSearch.
                    if (it.searchCode == "game") {
                        gameSize = it.list?.size.toString()
                    }
                    it.searchCode?.let { searchCode ->
                        searchCodeList.add(searchCode)
                    }
                }
                searchCodes = searchCodeList.joinToString(",")

                // Starts from the app and ad counts, then adds one "code:size" entry per hot list,
                // in list order.
                val countList = listOf("app:$appSize", "appAd:$adSize").toMutableList()
                data?.hotSearchList?.let { hotSearchList ->
                    countList.addAll(hotSearchList.map { "${it.searchCode}:${it.list?.size ?: 0}" })
                }
                respStr = countList.joinToString("|")
            }

        } catch (e: Throwable) {
            msg = e.message ?: ""
            // Rethrown to the caller after the message is stored for the report.
            throw e
        } finally {

            // Example: scene "change" reports interface_name "hotSearchList/change" with tp_id
            // "H00"; only "aggrPage" reports "H48".
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "hotSearchList/$sceneCode",
                    "interface_status" to status,
                    "interface_msg" to msg,
                    "req_id" to reqId,
                    "tp_id" to if (sceneCode == "aggrPage") "H48" else "H00",
                    "interface_time" to (SystemClock.elapsedRealtime() - now).toString(),
                    "is_success" to if (status == "1") "0" else "1",
                    "scene_code" to sceneCode,
                    "search_codes" to searchCodes,
                    "ad_size" to adSize.toString(),
                    "ad_position" to adPosition,
                    "is_recommend" to FeatureGate.isRecommendPersonalised().toString(),
                    "game_size" to gameSize,
                    "ad_position_source" to adpositionSource,
                    "resp_str" to respStr
                )
            )

        }
    }

    //------------------搜索主页---热搜推荐 结束-----------------------------
    suspend fun queryLowFreqConfig(body: LowFreqConfigQueryBody): ResponseTemplate<LowFreqConfigRsp>? {
        // A random UUID is created as the request id because the caller supplies none; that same
        // id goes to the service and to the report.
        val reqId = UUID.randomUUID().toString()
        val now = SystemClock.elapsedRealtime()
        var status = "-1"
        var msg = ""

        return try {
            DefaultHolder2.sharedInstance.configService.queryLowFreq(body, reqId).apply {
                status = code ?: "-1"
                msg = cnMessage ?: ""
            }.takeIf {
                it.code == "1"
            }
        } catch (e: Throwable) {
            // Logged under the label "getSearchConfig", the same one getConfigData uses.
            LogUtils.e(TAG, "getSearchConfig", e)
            msg = e.message ?: ""
            null
        } finally {
            val cost = SystemClock.elapsedRealtime() - now
            LogUtils.i(TAG, "getSearchConfig cost ${cost}")

            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "terminalAggrCfgQueryLow",
                    "interface_status" to status,
                    "interface_msg" to msg,
                    "req_id" to reqId,
                    "interface_time" to cost.toString(),
                    "is_success" to if (status == "1") "0" else "1"
                )
            )
        }
    }

    //------------------搜索AI服务---推荐应用卡片开始----------------------------
    suspend fun getRecommendAppCard(req: AppRecommendCardReq): ResponseTemplate<AppRecommendCardRsp>? {
        val now = SystemClock.elapsedRealtime()
        // The caller's nonce is reused as the request id when present; otherwise a fresh UUID is
        // used.
        val reqID = req.nonce ?: UUID.randomUUID().toString()
        // When the AI capability is off or the area check fails, the method returns before any
        // tracking, so no request or result event is sent.
        if (!AiCapability.isEnabled() || !AreaControl.isDr1()) {
            LogUtils.w(TAG, "getRecommendAppCard not supported")
            return null
        }
        var status = "-1"
        var returnMsg = ""
        var moduleName = ""
        return try {
            // Maps the module code to a tracking module name. Both top-card codes map to "0", and
            // an unknown code maps to "".
            moduleName = when (req.moduleCode) {
                "appTab" -> "12"
                "hotApp" -> "1"
                "gameTab" -> "16"
                "combineResultPageTopCard" -> "0"
                "hotGame" -> "10"
                "resultPageTopCard" -> "0"
                else -> ""
            }
            Tracking.tracker.track(
                "881301010007", mapOf(
                    "module_name" to moduleName,
                    "interface_name" to "secondRec",
                    "req_id" to reqID
                )
            )

            // This request goes through the cache service, not the config service used by the
            // other recommendation calls.
            DefaultHolder2.sharedInstance.cacheService.fetchSecondRecommend(
                req, reqID
            ).apply {
                status = code ?: "-1"
                returnMsg = cnMessage ?: ""
                // Stamps the response data with the request id used, so later handling of the card
                // can be tied back to this request.
                data?.reqNonce = reqID
            }
        } catch (e: Throwable) {
            // Failures return null; the report keeps the initial status "-1", so it counts as a
            // failure.
            returnMsg = e.message ?: ""
            LogUtils.e(TAG, e)
            null
        } finally {
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "secondRec",
                    "module_name" to moduleName,
                    "module_code" to (req.moduleCode ?: ""),
                    "interface_status" to status,
                    "interface_msg" to returnMsg,
                    "req_id" to reqID,
                    "interface_time" to (SystemClock.elapsedRealtime() - now).toString(),
                    "is_success" to if (status == "1") "0" else "1"
                )
            )
        }
    }

    //------------------搜索AI服务---推荐应用卡片结束----------------------------
    //------------------结果页下的信息流开始--------------------------------
    suspend fun getResultFeeds(req: ResultFeedReq): ResponseTemplate<ResultFeedRsp>? {
        val now = SystemClock.elapsedRealtime()
        // The request id is generated here and is also written onto every returned feed item.
        val reqId = UUID.randomUUID().toString()
        var restCode = "-1"
        var msg = ""

        try {
            // Result page feeds come from the device service; the response is logged and tagged
            // before it is returned.
            return DefaultHolder2.sharedInstance.deviceService
                .getFeedsByTag(req, reqId)
                .apply {
                    restCode = code ?: "-1"
                    msg = cnMessage ?: ""
                    LogUtils.i(
                        TAG,
                        "getResultFeeds pos:${req.pageNum}，" +
                                "size:${data?.feedVos?.size}"
                    )
                    // Each feed item gets this call's request id, which matches the req_id in the
                    // report below.
                    data?.feedVos?.forEach { it.requestId = reqId }
                }
        } catch (e: Exception) {
            msg = e.message ?: ""
            throw e
        } finally {
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "getFeedsByTag",
                    "interface_status" to restCode,
                    "interface_msg" to msg,
                    "req_id" to reqId,
                    "interface_time" to (SystemClock.elapsedRealtime() - now).toString(),
                    "is_recommend" to FeatureGate.isRecommendPersonalised().toString(),
                    "is_success" to if (restCode == "1") "0" else "1",
                    "supportCloudCompVersion" to "v2"
                )
            )
        }
    }

    //------------------结果页下的信息流结束--------------------------------
    //------------------获取云查配置信息开始--------------------------------
    suspend fun getConfigData(body: ConfigQueryBody, traceId: String): ResponseTemplate<SearchConfigRsp>? {
        val now = SystemClock.elapsedRealtime()
        var status = "-1"
        var msg = ""
        // These locals carry response data out of apply so the finally block can report it even
        // when takeIf drops the response.
        var cloudCompInfo: CloudCompInfo? = null
        var adSize = 0
        var searchEngineList: List<SearchEngine>? = null
        return try {
            DefaultHolder2.sharedInstance.configService.queryConfig(body, traceId).apply {
                status = code ?: "-1"
                cloudCompInfo = data?.cloudCompInfo
                // The interface message is the reduced cloud component JSON, not the server's
                // message. On an exception msg stays "", because the catch below does not set it.
                msg = cloudCompInfo.toCloudCompJson()

                // The engine list and its size are recorded only for a successful code; other
                // codes report an ad size of 0 and an empty ad_position.
                if (code == "1") {
                    adSize = data?.searchEngineList?.size ?: 0
                    searchEngineList = data?.searchEngineList
                }
            }.takeIf {
                // Non-success responses are returned as null, as in queryLowFreqConfig.
                it.code == "1"
            }
        } catch (t: Throwable) {
            LogUtils.e(TAG, "getSearchConfig", t)
            null
        } finally {
            val cost = SystemClock.elapsedRealtime() - now
            LogUtils.i(TAG, "getSearchConfig cost $cost")
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "getConfigData",
                    "interface_status" to status,
                    "interface_msg" to msg,
                    "req_id" to traceId,
                    "interface_time" to cost.toString(),
                    "ad_size" to adSize.toString(),
                    "ad_position" to (searchEngineList?.map { it.code }?.joinToString(",") ?: ""),
                    "is_success" to if (status == "1") "0" else "1",
                    "supportCloudCompVersion" to "v2"
                )
            )
        }
    }
    //------------------获取云查配置信息结束--------------------------------
    //------------------获取暗词信息开始--------------------------------

    /**
     * Fetches the dark words from the server.
     *
     * @param byDarkSearch if true, the code of the current search engine is set on the request
     * and the search engine endpoint is used.
     * @return the response, or null on failure
     */
    internal suspend fun getDarkWords(
        queryBody: SearchDarkWordReq,
        byDarkSearch: Boolean,
    ): ResponseTemplate<SearchDarkWordRsp>? {

        // Unlike the other methods there is no finally block; the result report is sent after the
        // try/catch, which catches every Throwable.
        val now = SystemClock.elapsedRealtime()
        var rsCode = "-1"
        var msg = ""
        val reqId = UUID.randomUUID().toString()
        // The request event is sent before the endpoint is chosen, with module name "5".
        Tracking.tracker.track(
            "881301010007", mapOf(
                "interface_name" to "queryDarkWord",
                "module_name" to "5",
                "req_id" to reqId
            )
        )

        var result: ResponseTemplate<SearchDarkWordRsp>? = null
        try {
            // With byDarkSearch, the caller's queryBody is modified: its searchEngine becomes the
            // current engine's code, or "" when there is no current engine.
            result = if (byDarkSearch) {
                val channelItem = SearchEngineManager.getCurrentSearchEngine()
                queryBody.searchEngine = channelItem?.code ?: ""
                DefaultHolder2.sharedInstance.configService.queryDarkWordV2(queryBody, reqId)
            } else {
                DefaultHolder2.sharedInstance.configService.queryDarkWord(queryBody, reqId)
            }
            rsCode = result.code ?: "-1"
            msg = result.cnMessage ?: ""
        } catch (t: Throwable) {
            msg = t.message ?: ""
            LogUtils.e(TAG, t)
            // Failures leave result as null, which also makes searchWordList null and resp_str
            // empty.
            result = null
        }

        val cost = SystemClock.elapsedRealtime() - now
        val searchWordList = result?.data?.list

        LogUtils.i(TAG, "getDarkWord list:" + searchWordList?.size + "  time:" + cost)

        // For resp_str, words with a null source are skipped and sources are ordered by count,
        // highest first; the sort is stable, so ties keep first-seen order. Example: sources A, B,
        // A, null gives "A:2|B:1".
        Tracking.tracker.track(
            "881301136", mapOf(
                "interface_name" to "queryDarkWord",
                "interface_status" to rsCode,
                "interface_msg" to msg,
                "req_id" to reqId,
                "interface_time" to cost.toString(),
                "is_success" to if (rsCode == "1") "0" else "1",
                "module_name" to "5",
                // Count of dark words per word source
                "resp_str" to (searchWordList?.let { list ->
                    list.mapNotNull { it.wordSource }
                        .distinct()
                        .associateWith { source ->
                            list.count { it.wordSource == source }
                        }.entries
                        .sortedByDescending { it.value }
                        .joinToString("|") { "${it.key}:${it.value}" }
                } ?: "")
            )
        )

        // Returns the raw response whatever its code; unlike getConfigData, a non-"1" code is not
        // filtered out.
        return result
    }

    //------------------获取暗词信息结束--------------------------------
    //------------------拉取类信息（游戏）开始--------------------------------
    /**
     * Queries the items of a tag.
     *
     * @param reqId of the request
     * @param type of the tag, 2 is reported as the app module, any other value as the game module
     * @return data from server, or null without network or on failure
     */
    suspend fun getTagItemByType(
        reqId: String,
        dataSourceType: Int,
        pageNum: Int,
        type: Int,
        tagCode: String,
        tagId: Int?,
        timestamp: String,
        isFirstRequest: Boolean
    ): ResponseTemplate<ResultAppTagRsp>? {

        // Without a network connection the method returns null before timing or tracking, so no
        // report is sent.
        if (!NetworkStateManager.instance.isAvailable(false)) {
            LogUtils.i(TAG, "getTagItemByType, no net")
            return null
        }

        LogUtils.i(TAG, "getTagItemByType start")
        val now = SystemClock.elapsedRealtime()
        var status = "-1"
        var msg = ""
        var gameNum = 0

        return try {
            // The request is built positionally: the first-request flag is sent as 1 or 0,
            // together with the app shop info from createAppShopTInfo.
            DefaultHolder2.sharedInstance.deviceService
                .getTagItemByType(
                    ResultAppTagReq(
                        dataSourceType,
                        pageNum,
                        type,
                        tagCode,
                        tagId,
                        createAppShopTInfo(),
                        GameSupportInfo(1, 1),
                        timestamp,
                        if (isFirstRequest) 1 else 0
                    ),
                    reqId
                ).apply {
                    // Counts every returned list entry, whatever the tag type, and reports it as
                    // game_size.
                    gameNum = data?.list?.size ?: 0
                    status = code ?: "-1"
                    msg = cnMessage ?: ""
                }
        } catch (t: Throwable) {
            msg = t.message ?: ""
            LogUtils.e(TAG, t)
            null
        } finally {
            val cost = SystemClock.elapsedRealtime() - now
            LogUtils.i(TAG, "getTagItemByType cost $cost")
            // Type 2 reports module name "12", any other type reports "16"; the timestamp is
            // reported as web_req_id.
            Tracking.tracker.track(
                "881301136", mapOf(
                    "module_name" to if (type == 2) "12" else "16",
                    "interface_name" to "getTagItemByType",
                    "interface_status" to status,
                    "interface_msg" to msg,
                    "game_size" to gameNum.toString(),
                    "req_id" to reqId,
                    "interface_time" to cost.toString(),
                    "web_req_id" to timestamp,
                    "is_success" to if (status == "1") "0" else "1"
                )
            )
        }
    }

    //------------------拉取类信息（游戏）结束--------------------------------
    //------------------转第三方搜开始--------------------------------
    suspend fun searchThirdApp(req: ThirdAppReq, reqId: String): ResponseTemplate<ThirdAppRsp>? {
        // Third-party app search through the device service; it returns null on any failure, and
        // the report is sent in every case.
        val now = SystemClock.elapsedRealtime()
        var resultCode = "-1"
        var reMsg = ""
        return try {
            DefaultHolder2.sharedInstance.deviceService
                .doThirdAppRequest(req, reqId)
                .apply {
                    resultCode = code ?: "-1"
                    reMsg = cnMessage ?: ""
                }
        } catch (t: Throwable) {
            reMsg = t.message ?: ""
            LogUtils.e(TAG, t)
            null
        } finally {
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "thirdAppSearch",
                    "interface_status" to resultCode,
                    "interface_msg" to reMsg,
                    "req_id" to reqId,
                    "interface_time" to (SystemClock.elapsedRealtime() - now).toString(),
                    "is_success" to if (resultCode == "1") "0" else "1"
                )
            )
        }
    }
    //------------------转第三方搜结束--------------------------------
    //------------------联网搜索开始--------------------------------

    /**
     * Online search.
     *
     * @param queryWord of the search
     * @param reqId of the request
     * @param version request id reported as b_request_id and web_req_id
     * @param travelMode travel mode code
     * @param sceneCode query type; the tracker's query type is reported when empty
     * @return search header content, or null on failure
     */
    suspend fun onlineSearch(
        queryWord: String,
        reqId: String,
        version: String,
        pageConfig: ResultPageCfg,
        travelMode: Int,
        sceneCode: String?
    ): SearchHeadRsp? {

        // A blank query returns null before the network check and before any tracking event.
        if (queryWord.isBlank()) {
            LogUtils.i(TAG, "onlineSearch, queryWord is empty")
            return null
        }

        // Without a network connection it also returns early, with no request or result event.
        if (!NetworkStateManager.instance.isAvailable(false)) {
            LogUtils.i(TAG, "onlineSearch, no net")
            return null
        }

        LogUtils.i(TAG, "onlineSearch start")
        val now = SystemClock.elapsedRealtime()
        var status = "-1"
        var msg = ""
        var adSize = 0
        var topCardSize = 0
        var tagSize = 0
        var detailMsg = ""
        var searchEngineName = ""
        var searchEngineCode = ""
        // Each value passed to aQueryUpdater is appended here, and the list is later reported
        // comma-joined as ad_position.
        val aQueryList = mutableListOf<String>()
        var jumpTag = ""
        // Jump tag and link type stay "" unless the work reports them.
        var linkType = ""

        val tracker = Tracking.tracker
        // The query type falls back to the tracker's current queryType when sceneCode is null or
        // empty; the same rule is applied in the result report.
        tracker.track(
            "881301010007", mapOf(
                "module_name" to "0",
                "interface_name" to "getContent",
                "req_id" to reqId,
                "b_request_id" to version,
                "b_query" to queryWord,
                "b_query_type" to if (!sceneCode.isNullOrEmpty()) sceneCode else tracker.queryType,
                "b_round_id" to tracker.roundId()
            )
        )

        return try {
            // The whole online search is capped at 2 seconds, and jobStartTime gives the work the
            // same time origin as the report's interface_time.
            withTimeout(2 * 1000L) {
                // The updaters are named arguments that write straight into the locals above, so
                // whatever the work reports before a timeout or failure still reaches the finally
                // report.
                OnlineSearchWork(
                    pageConfig, queryWord, travelMode,
                    version, reqId,
                    statusUpdater = { status = it }, msgUpdater = { msg = it },
                    jumpTagUpdater = { jumpTag = it }, linkTypeUpdater = { linkType = it },
                    jobStartTime = now,
                    detailMsgUpdater = { detailMsg = it },
                    engineNameUpdater = { searchEngineName = it },
                    engineCodeUpdater = { searchEngineCode = it },
                    topCardSizeUpdater = { topCardSize = it },
                    tagSizeUpdater = { tagSize = it },
                    adSizeUpdater = { adSize = it },
                    aQueryUpdater = { aQueryList.add(it) }
                ).run()
            }
        } catch (t: Throwable) {
            // A timeout or any other failure gives null, and the exception text replaces any
            // message the work had set.
            msg = t.message ?: ""
            LogUtils.e(TAG, "onlineSearch, exception", t)
            null
        } finally {
            // The version is reported twice, as web_req_id and as b_request_id, and the query and
            // round id are repeated from the request event.
            tracker.track(
                "881301136", mapOf(
                    "interface_name" to "getContent",
                    "interface_status" to status,
                    "jump_tag" to jumpTag,
                    "interface_msg" to msg,
                    "req_id" to reqId,
                    "top_card_size" to topCardSize.toString(),
                    "tag_size" to tagSize.toString(),
                    "search_engine_name" to searchEngineName,
                    "search_engine_code" to searchEngineCode,
                    "ad_size" to adSize.toString(),
                    "ad_position" to aQueryList.joinToString(","),
                    "interface_time" to (SystemClock.elapsedRealtime() - now).toString(),
                    "web_req_id" to version,
                    "is_recommend" to FeatureGate.isRecommendPersonalised().toString(),
                    "b_request_id" to version,
                    "b_query" to queryWord,
                    "b_query_type" to if (!sceneCode.isNullOrEmpty()) sceneCode else tracker.queryType,
                    "b_round_id" to tracker.roundId(),
                    "is_success" to if (status == "1") "0" else "1",
                    "link_type" to linkType,
                    "supportCloudCompVersion" to "v2"
                )
            )
        }
    }

    //------------------联网搜索结束--------------------------------

    /**
     * Submit negative feedback
     *
     * @param queryFeedRecord The event request parameters
     */
    suspend fun submitNegFeedback(queryFeedRecord: NegFeedbackSubmitReq): ResponseTemplate<NegFeedbackSubmitRsp>? {
        // Negative feedback is sent through the account service with a fresh random request id; it
        // returns null on failure and always reports the outcome.
        val now = SystemClock.elapsedRealtime()
        val reqId = UUID.randomUUID().toString()
        var restCode = "-1"
        var msg = ""

        return try {
            DefaultHolder2.sharedInstance.accountService
                .submitNegFeedback(queryFeedRecord, reqId)
                .apply {
                    // A missing code becomes "-1", so the report marks the submission as failed.
                    restCode = code ?: "-1"
                    msg = cnMessage ?: ""
                }
        } catch (t: Throwable) {
            msg = t.message ?: ""
            LogUtils.e(TAG, t)
            null
        } finally {
            Tracking.tracker.track(
                "881301136", mapOf(
                    "interface_name" to "submitNegFeedback",
                    "interface_status" to restCode,
                    "interface_msg" to msg,
                    "req_id" to reqId,
                    "interface_time" to (SystemClock.elapsedRealtime() - now).toString(),
                    "is_success" to if (restCode == "1") "0" else "1"
                )
            )
        }
    }
}
