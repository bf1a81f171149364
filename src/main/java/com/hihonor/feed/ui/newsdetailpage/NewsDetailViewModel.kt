/*
 * Backs the news detail screen. It reads its launch arguments from the saved state and fills the
 * page body and web URL in one of two ways: innerHandleData uses the saved body, and
 * outSideHandleRequest uses a fetched item. The body and URL are exposed as state flows, and the
 * bottom-ad and outside-data status are exposed as LiveData. The ids, title and request id that a
 * handler copies out of the body then feed the click, stay, exposure, dislike and tracking
 * reports, so those reports carry null or empty values until a handler has run. destroy releases
 * loaded ad data and clears the URL.
 */
package com.hihonor.feed.ui.newsdetailpage

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.hihonor.feed.advertisement.AdRequestInfo
import com.hihonor.feed.advertisement.AdUseCase
import com.hihonor.feed.advertisement.AdUtil
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.exposure.ExposureManager
import com.hihonor.feed.extension.asLiveData
import com.hihonor.feed.net.model.BodyJson
import com.hihonor.feed.net.model.CategoryInfo
import com.hihonor.feed.net.model.ClickActionJson
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoDataRequest
import com.hihonor.feed.net.model.NewsDetailRequest
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.InfosJson
import com.hihonor.feed.net.model.LocInfoJson
import com.hihonor.feed.net.model.LogClickJson
import com.hihonor.feed.net.model.LogStayJson
import com.hihonor.feed.net.model.StayActionJson
import com.hihonor.feed.repository.DetailRepository
import com.hihonor.feed.track.FromResource
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.ui.channel.ChannelManager
import com.hihonor.feed.ui.common.ReportUseCase
import com.hihonor.feed.ui.viewmodel.NestWebNewsDetailViewModel
import com.hihonor.feed.utils.ClientNameUtil
import com.hihonor.feed.utils.LittleVideoCardUtils
import com.hihonor.feed.utils.OperationManager
import com.hihonor.feed.webview.news.FeedJsEntry
import com.hihonor.feed.webview.news.FoldConfig
import com.hihonor.servicecore.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.UUID

@Suppress("TooManyFunctions", "LongParameterList", "UnusedPrivateMember", "MagicNumber")
class NewsDetailViewModel(override val savedStateHandle: SavedStateHandle) :
    NestWebNewsDetailViewModel(savedStateHandle) {

    /**
     * Lazy, so the repository is only created on first use, such as the first empty-data report.
     */
    internal val repository: DetailRepository by lazy(DetailRepositoryProvider)

    private val adUseCase: AdUseCase by lazy(AdUseCaseProvider)

    val exposureManager: ExposureManager by lazy(ExposureManagerProvider)

    private val reportUseCase: ReportUseCase by lazy(ReportUseCaseProvider)

    /**
     * Non-null while a load started by retryData is running; the completion handler clears it, so
     * at most one such load runs at a time.
     */
    private var loadJob: Job? = null

    /**
     * Set only by innerHandleData, defaulting to 0. On the outside path it stays null, and null
     * also differs from BAN_RELATED, so retryCategoryData still runs.
     */
    private var banRelated: Int? = null

    internal var cpId: String? = null

    private var disLikeReasons: List<DislikeReasonsJson>? = null

    /**
     * Both handlers set this to the same body infoId as infoId; it is sent as the source id in
     * click, stay and ad-exposure reports.
     */
    private var fromInfoId: InfoIdJson? = null

    private var fromResource: FromResource? = null

    private var infoClass: String? = null

    private var infoId: InfoIdJson? = null

    /**
     * True when the screen was opened with "isFromDp". retryData then skips building the URL, and
     * logStay prefers the launch channel.
     */
    internal val isFromOutSide: Boolean by lazy {
        savedStateHandle["isFromDp"] ?: false
    }

    internal val mExtInfo: String by lazy {
        savedStateHandle["extInfo"] ?: ""
    }

    internal val mHonorInfoId: String by lazy {
        savedStateHandle["honorInfoId"] ?: ""
    }

    private val mIsVitalNews: Boolean by lazy {
        savedStateHandle["is_vital_news"] ?: false
    }

    private val fromPageId: String by lazy {
        savedStateHandle["from_page_id"] ?: ""
    }

    private val fromPageName: String by lazy {
        savedStateHandle["from_page_name"] ?: ""
    }

    private val mSceneCode: String by lazy {
        savedStateHandle["sceneCode"] ?: ""
    }

    private val bodyJson: BodyJson? by lazy {
        return@lazy savedStateHandle["boyd_json"]
    }

    internal val expId: String? by lazy {
        savedStateHandle["expId"]
    }

    internal val policyId: String? by lazy {
        savedStateHandle["policyId"]
    }

    internal val extInfo: String? by lazy {
        savedStateHandle["expExtInfo"]
    }

    /**
     * Falls back to "2012" when no call position was passed; init also hands it to the exposure
     * manager.
     */
    override val mCallPosition: String by lazy {
        savedStateHandle["call_position"] ?: "2012"
    }

    val channel: String by lazy {
        savedStateHandle["channel"] ?: ""
    }

    val extraCpId: String by lazy {
        savedStateHandle["extra_cpId"] ?: ""
    }

    /**
     * Seeded from the saved-state body, so innerHandleData can read it right away;
     * outSideHandleRequest replaces it with the fetched body.
     */
    internal val _bodyJsonStateFlow: MutableStateFlow<BodyJson?> =
        MutableStateFlow(bodyJson)

    /**
     * Stays null until retryData or outSideHandleRequest builds a URL, and destroy sets it back to
     * null.
     */
    private val _urlStateFlow: MutableStateFlow<UrlEntry?> = MutableStateFlow(null)
    /**
     * Starts in Loading, so getBottomAD's early return only fires after a success has been posted.
     */
    private val _bottomADState: MutableLiveData<BottomADState> =
        MutableLiveData(BottomADState.BottomADLoading)

    internal val _outDataState: MutableLiveData<OutDataState> =
        MutableLiveData(OutDataState.OutDataLoading)

    val urlStateFlow: StateFlow<UrlEntry?> = _urlStateFlow.asStateFlow()
    val bodyJsonFlow: StateFlow<BodyJson?> = _bodyJsonStateFlow.asStateFlow()
    val bottomADState: LiveData<BottomADState> = _bottomADState.asLiveData()
    val outDataState: LiveData<OutDataState> = _outDataState.asLiveData()

    internal var reportFrom: String = ""

    private var title: String = ""

    private var shareUrl: String = ""

    private var cpRequestId: String = ""

    /**
     * Bottom-ad lifecycle: Loading while requesting, Fail when the request is skipped or empty,
     * Success carrying the ad cards in map-value order.
     */
    sealed class BottomADState {
        object BottomADLoading : BottomADState()
        object GetBottomADFail : BottomADState()
        data class GetBottomADSuccess(val bottomAdData: List<InfoStream>) : BottomADState()
    }

    /**
     * Status of the outside-opened page: loading, loaded, content gone (OutDataNone), or a failure
     * carrying the server error code.
     */
    sealed class OutDataState {

        object OutDataLoading : OutDataState()

        object GetOutSideDataSuccess : OutDataState()

        object OutDataNone : OutDataState()

        data class GetOutDataFail(val errorCode: String?) : OutDataState()

    }

    /**
     * Ignored while loadJob is set. Otherwise it publishes the URL for in-app opens and runs
     * retryDataAfterRequest on the IO dispatcher.
     */
    fun retryData() {

        Logger.i(TAG, "retry data")

        if (null != loadJob) {
            Logger.i(TAG, "retry data has job")
            return
        }

        if (!isFromOutSide) {
            // A blank content URL yields "", so the page receives an empty URL rather than null.
            val url = buildUrl(_bodyJsonStateFlow.value?.content?.contentUrl)

            Logger.d(TAG, "init url:$url")
            _urlStateFlow.value = UrlEntry(url)
        }

        // The guard above makes this the only load in flight, so one retry runs one fetch, then,
        // unless it failed, one bottom-ad request and one category refresh, in that order.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                retryDataAfterRequest()
            }
        }.also { job ->
            loadJob = job
            // The handler also runs on failure or cancellation (the cause may be null), and
            // clearing loadJob there is what lets the next retryData call start a new load.
            job.invokeOnCompletion {
                Logger.e(TAG, "request over", it)
                loadJob = null
            }
        }
    }

    /**
     * Reports the launch-argument honorInfoId as empty content and returns at once when it is
     * empty.
     */
    fun reportEmptyData() {
        Logger.i(TAG, "reportEmptyData infoId: $mHonorInfoId")
        if (TextUtils.isEmpty(mHonorInfoId)) {
            return
        }
        // The try only covers starting the coroutine; the outcome of the post is logged through
        // the result's success and failure callbacks.
        try {
            viewModelScope.launch(context = Dispatchers.IO) {
                val result = repository.postFeedBackEmptyData(InfoDataRequest(honorInfoId = mHonorInfoId))
                result.onSuccess {
                    Logger.i(TAG, "reportEmptyData success")
                }
                result.onFailure {
                    Logger.i(TAG, "reportEmptyData onFailure:${it.message}")
                }
            }
        } catch (exception: Exception) {
            Logger.i(TAG, "reportEmptyData exception ${exception}")
        }
    }


    /**
     * Same report as the public overload, but for an id passed in by dealRemovalErrorCode.
     */
    private fun reportEmptyData(infoId: String) {
        Logger.i("reportEmptyData infoId: $infoId")
        if (TextUtils.isEmpty(infoId)) {
            return
        }
        try {
            viewModelScope.launch(context = Dispatchers.IO) {
                val result = repository.postFeedBackEmptyData(InfoDataRequest(honorInfoId = infoId))
                result.onSuccess {
                    Logger.i(TAG, "reportEmptyData success")
                }
                result.onFailure {
                    Logger.i(TAG, "reportEmptyData onFailure:${it.message}")
                }
            }
        } catch (exception: Exception) {
            Logger.i(TAG, "reportEmptyData exception $exception")
        }
    }

    /**
     * Appends the bridge version with "&". For example, "a?id=7" becomes "a?id=7&jsbVersion=2",
     * while null or blank gives "".
     */
    private fun buildUrl(url: String?): String {
        return if (url.isNullOrBlank()) {
            ""
        } else {
            "${url}&$JSB_VERSION"
        }
    }

    // Removed or unavailable content: show the empty state, and report it when the content is gone
    internal fun dealRemovalErrorCode(errorCode: String?, honorInfoId: String?) {
        // Codes other than these three leave _outDataState unchanged. postValue lets this be
        // called from a background thread.
        when (errorCode) {
            "300004", "300006" -> _outDataState.postValue(OutDataState.OutDataNone)

            "300005" -> {
                Logger.i(TAG, "dealRemovalErrorCode honorInfoId: $honorInfoId")
                if (honorInfoId != null) {
                    reportEmptyData(honorInfoId)
                }
                _outDataState.postValue(OutDataState.OutDataNone)
            }
        }
    }

    /**
     * Fills the page from a fetched item: first the URL, then the body, then the per-item fields
     * that reports use, and finally the success status. banRelated and reportFrom are not touched
     * here.
     */
    internal fun outSideHandleRequest(data: InfosJson?) {
        _urlStateFlow.value =
            UrlEntry(buildUrl(data?.body?.content?.contentUrl))
        _bodyJsonStateFlow.value = data?.body
        infoId = data?.body?.infoId
        cpId = data?.body?.cpId
        disLikeReasons = data?.body?.disLikeReasons
        infoClass = data?.infoClass
        title = data?.body?.title ?: ""
        shareUrl =
            data?.body?.shareUrl ?: ""
        fromInfoId =
            data?.body?.infoId
        cpRequestId =
            data?.body?.cpRequestId ?: ""
        _outDataState.postValue(OutDataState.GetOutSideDataSuccess)
        // Channel "rigth2Search" skips the click report; every other channel, including "", logs
        // one click for this item.
        if ("rigth2Search" != channel) {
            logClick(InfoStream(bodyJson = data?.body, infoClass = infoClass, launchId = data?.launchId), channel, infoId)
        }
    }

    /**
     * Copies the same fields as outSideHandleRequest, but from the current body flow; infoClass
     * comes from the first nested info, so it is null when infos is empty.
     */
    internal fun innerHandleData() {
        infoId = _bodyJsonStateFlow.value?.infoId

        cpId = _bodyJsonStateFlow.value?.cpId

        infoClass = _bodyJsonStateFlow.value?.infos?.firstOrNull()?.infoClass

        disLikeReasons = _bodyJsonStateFlow.value?.disLikeReasons
        title = _bodyJsonStateFlow.value?.title ?: ""
        shareUrl =
            _bodyJsonStateFlow.value?.shareUrl ?: ""
        fromInfoId = _bodyJsonStateFlow.value?.infoId
        cpRequestId =
            _bodyJsonStateFlow.value?.cpRequestId ?: ""
        banRelated =
            _bodyJsonStateFlow.value?.banRelated ?: 0
        // dislikeReport returns null while this is blank.
        reportFrom = savedStateHandle.get<String>("report_from") ?: ""
    }

    /**
     * Only render times from 1 to 30000 ms are tracked. For example, 0 or 30001 is dropped, and
     * 1500 is sent as load_time "1500" with is_match "1" or "0".
     */
    private fun trackWebViewRenderCostTime(costTime: Int, isMatchCache: Boolean) {
        if (costTime <= 0 || costTime > 30 * 1000) {
            Logger.i(TAG, "costTime is invalid:cost:$costTime")
            return
        }
        val matchCache = if (isMatchCache) MATCH_CACHE else NOT_MATCH_CACHE
        val params = linkedMapOf<String, String>(
            "region" to "infoflow_webview",
            "type" to "minus_infostream_webview_rtt",
            "load_time" to costTime.toString(),
            "is_match" to matchCache
        )
        TrackEventManager.trackKpiWebViewLoadEvent(params, "884702010009")
    }

    /**
     * The return@run exits skip the report when the stream has no info id or no cp id; the click
     * is tagged with call position "301".
     */
    private fun logClick(infoStream: InfoStream, channel: String, fromInfoId: InfoIdJson?) {
        infoStream.run {
            val streamInfoId = infoId() ?: return@run
            val streamCpId = cpId() ?: return@run
            val intro = LogClickJson(
                infoId = streamInfoId,
                cpId = streamCpId,
                categoryId = channel,
                cpRequestId = infoStream.getCpRequestId(),
                callPosition = "301",
                logInfo = logInfo(),
                clickAction = ClickActionJson(
                    fromInfoId = fromInfoId,
                    eventTime = System.currentTimeMillis()
                ),
                offPersonalRec = ClientNameUtil.getPersonalizeRecommendSwitch(
                    ClientNameUtil.getClientName(channel), sceneCode
                )
            )

            // The request-id map is copied into a mutable map before it is handed to reportClick.
            val requestIdMap =
                TrackEventManager.getRequestIdMap(TrackEventManager.getRequestId())

            reportUseCase.reportClick(
                report = intro,
                modelData = requestIdMap.toMutableMap()
            )
        }
    }

    /**
     * Prefers the title reported by the web page and falls back to the one copied from the body.
     */
    fun getTitle(h5Title: String?) = h5Title ?: title

    /**
     * Requests the bottom ad at most until a success is stored. With isDefaultUpdate it posts Fail
     * without any request; otherwise it posts Loading and fetches on IO.
     */
    private fun getBottomAD(isDefaultUpdate: Boolean = false, cpId: String? = null, extraCpId: String? = null) {
        Logger.i(TAG, "getBottomAD")
        when (_bottomADState.value) {
            is BottomADState.GetBottomADSuccess -> {
                Logger.i(TAG, "getBottomAD has bottom ad data")
                return
            }

            else -> null
        }
        if (isDefaultUpdate) {
            Logger.i(TAG, "getBottomAD default update ad data")
            _bottomADState.postValue(BottomADState.GetBottomADFail)
            return
        }
        viewModelScope.launch(context = Dispatchers.IO) {
            _bottomADState.postValue(BottomADState.BottomADLoading)
            val adSceneCode = getAreaCodeByChannelAndScene(
                true,
                channel,
                mSceneCode,
                OperationManager.INFO_STREAM_TEXT_DETAIL_BOTTOM
            )
            // With no space info for the area code, the coroutine ends here and the state stays
            // Loading.
            val spaceInfo = AdUtil.getBottomSpaceInfo(
                adSceneCode,
                ClientNameUtil.getClientName(channel)
            ) ?: return@launch
            val categoryState = _bodyJsonStateFlow.value?.categoryId ?: ""
            val uuid = UUID.randomUUID().toString()
            val reqId = adSceneCode
            // The resolved area code doubles as the area code of the request, and a fresh UUID
            // identifies each attempt.
            val adRequestInfo = AdRequestInfo(
                areaCode = reqId,
                categoryId = categoryState,
                requestId = uuid
            )
            val map = adUseCase.fetchAllAdDataSync(
                spaceList = spaceInfo,
                adContent = AdUtil.buildAdContext(
                    cpId = cpId,
                    extraCpId = extraCpId
                ),
                info = adRequestInfo
            )

            // A null or empty map becomes Fail; otherwise all map values become the ad list.
            _bottomADState.postValue(
                if (!map.isNullOrEmpty()) {
                    val toList = map.values.toList()
                    BottomADState.GetBottomADSuccess(toList)
                } else {
                    BottomADState.GetBottomADFail
                }
            )
        }

    }

    /**
     * Pages related items without refreshing, using the body category or "related_category".
     */
    fun loadMore() {
        loading(false)
        val id = _bodyJsonStateFlow.value?.categoryId ?: "related_category"
        remoteCategoryData(
            false,
            TopTab(topTabId = id),
            callPosition = mCallPosition
        )
    }

    /**
     * The channel is the launch channel when opened from outside with a non-empty channel.
     * Otherwise it is the body category if not blank, else "related_category".
     */
    fun logStay(stayTime: Long, stayDuration: Long, progress: Int) {
        val stayChannel = if (channel.isNotEmpty() && isFromOutSide) {
            channel
        } else {
            _bodyJsonStateFlow.value?.categoryId?.takeIf { it.isNotBlank() } ?: "related_category"
        }
        // Copied into locals so the null checks smart-cast. Nothing is reported without both ids
        // or when stayTime is 0.
        val stayInfoId = infoId
        val stayCpId = cpId
        if (stayInfoId != null && stayCpId != null && stayTime != 0L) {
            val logStayJson = LogStayJson(
                stayInfoId,
                stayCpId,
                stayChannel,
                StayActionJson(fromInfoId, System.currentTimeMillis(), stayDuration, progress),
                cpRequestId,
                mCallPosition,
                HiFeedManager.feedPersonalRecState,
                ""
            )
            reportUseCase.reportStay(logStayJson)
        }
    }

    /**
     * Vital news never requests a bottom ad; it just moves to Fail.
     */
    fun retryBottomAd() {
        getBottomAD(isDefaultUpdate = mIsVitalNews, cpId, extraCpId)
    }

    /**
     * Refreshes related items only when related content is not banned (banRelated != 1) and the
     * current top tab has an id. The request itself uses the body category, not that tab id.
     */
    fun retryCategoryData() {
        Logger.i(TAG, "retryCategoryData")
        if (banRelated != BAN_RELATED) {
            val topTabId = topTab.value?.topTabId
            if (!topTabId.isNullOrBlank()) {
                val id = _bodyJsonStateFlow.value?.categoryId ?: "related_category"
                remoteCategoryData(
                    true,
                    TopTab(topTabId = id),
                    callPosition = mCallPosition
                )
                return
            }
            Logger.i(TAG, "categoryId is null")
            return
        }
        Logger.i(TAG, "banRelated-----$banRelated\uff0ctitle:$title")
    }

    /**
     * Opens the clicked item with this page's source info; createFromResource builds that info
     * once and reuses it.
     */
    fun itemClick(itemEntry: ItemClickEntry) {
        ChannelManager.itemClick(
            context = itemEntry.context,
            topTab = topTab.value,
            data = itemEntry.data,
            itemPosition = itemEntry.position,
            extraCpId = extraCpId,
            channel = channel,
            np = Pair("S04", "text_detail"),
            sessionStartMode = sessionStartMode,
            sceneCode = sceneCode,
            callback = { intent -> intent?.let(itemEntry.action) },
            isFromButton = itemEntry.isFromButton,
            fromResource = createFromResource(),
        )
    }

    /**
     * Note that extraCpId, not cpId, is passed as the card's cp id.
     */
    fun littleVideoCardClick(clickEntry: LittleVideoCardClick) {
        LittleVideoCardUtils.onLittleVideoCardClick(clickEntry.context, topTab.value, clickEntry.categoryDrawId,
            clickEntry.categoryVersion, clickEntry.categoryDrawVersion, clickEntry.item, clickEntry.position,
            parentPosition = clickEntry.parentPosition, tpMap = TpMap.TEXT_DETAIL_TP_PAIR,
            callPosition = mCallPosition, cpId = extraCpId, sceneCode = sceneCode,
            startActivity = clickEntry.action)
    }

    fun trackClickExpand() {
        TrackEventManager.trackClickExpand(fromPageId, TpMap.TEXT_DETAIL_TP_PAIR.first)
    }

    /**
     * A non-empty reason records a failed start (result "1" plus the reason); null or "" records
     * success "0".
     */
    fun trackDetailActivityOpenState(reason: String?) {
        val trackMap = LinkedHashMap<String, String>()
        trackMap["region"] = "infoflow_detail_success"
        trackMap["type"] = "minus_infostream_detail_ratio"
        if (!reason.isNullOrEmpty()) {
            // 详情页启动失败
            trackMap["result"] = DETAIL_ACTIVITY_START_FAILED
            trackMap["reason"] = reason
        } else {
            trackMap["result"] = DETAIL_ACTIVITY_START_SUCCESS
        }
        TrackEventManager.trackDetailActivityOpenState(
            trackMap,
            "884702010007"
        )
    }

    /**
     * Moves the related-list load onto the IO dispatcher; loadMore and retryCategoryData both end
     * here.
     */
    override fun remoteCategoryData(
        isRefresh: Boolean, topTab: TopTab?, isPullDown: Boolean, callPosition: String, locInfo: LocInfoJson?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            Logger.d(TAG, "remoteCategoryData")
            handlerPersonalListData(
                isRefresh,
                topTab,
                isPullDown,
                callPosition,
                locInfo
            )
        }
    }

    /**
     * Missing category data falls back to id "" and version 0.
     */
    fun onLoadMoreVideoList(infoStream: InfoStream) {
        loadVideoList(CategoryInfo(infoStream.bodyJson?.categoryId ?: "", infoStream.bodyJson?.categoryVersion
            ?: 0L, null), sceneCode, OnLoadMoreVideoListCallback(infoStream))
    }

    /**
     * Only the first ad of a successful state is tracked, at position "0". In any other state this
     * only logs "bottom ad is null".
     */
    fun exposureAd(exposureDuration: Long) {
        (_bottomADState.value as? BottomADState.GetBottomADSuccess)?.bottomAdData?.firstOrNull()?.let {
            val adData = it.adData
            val params = linkedMapOf<String, String>(
                "event_type" to "0",
                "tp_id" to TpMap.TEXT_DETAIL_TP_PAIR.first,
                "tp_name" to TpMap.TEXT_DETAIL_TP_PAIR.second,
                "resource_pos" to "0",
                "request_id" to (adData?.requestId ?: ""),
                "resource_id" to (adData?.itemName ?: ""),
                "resource_title" to (adData?.data?.title ?: ""),
                "resource_type" to "999"
            )
            params["extra"] = JSONObject().run {
                put("cp_id", cpId ?: "")
                put("from_resource_id", InfoIdAdapter.getInfoIdJson(fromInfoId))
                put("from_resource_title", title)
                toString()
            }
            params["exposure_duration"] = exposureDuration.toString()
            TrackEventManager.trackEvent(
                0,
                "884701010004",
                params
            )
        } ?: Logger.d(TAG, "bottom ad is null")

    }

    /**
     * Runs after every property initializer above, so reading these lazies here is the first read
     * of the saved-state keys.
     */
    init {
        mExtraCpId = extraCpId
        sceneCode = mSceneCode
        exposureManager.setCallPosition(mCallPosition)
    }

    /**
     * A member extension, so it can only be called with this view model in scope; it adds the
     * page, tag and source-item keys to an exposure map.
     */
    fun LinkedHashMap<String, String>.setExposure() {

        this["sp_id"] = fromPageId
        this["sp_name"] = fromPageName

        // 标签ID
        this["tp_id"] = TpMap.TEXT_DETAIL_TP_PAIR.first
        // 标签名称
        this["tp_name"] = TpMap.TEXT_DETAIL_TP_PAIR.second

        // If building the JSON throws, "extra" is left unset while the sp and tp keys are already
        // written.
        try {
            this["extra"] = JSONObject().run {
                put("cp_id", cpId ?: "")
                put("from_resource_id", InfoIdAdapter.getInfoIdJson(infoId))
                put("from_resource_title", title)
                toString()
            }
        } catch (_: Exception) {
            Logger.d(TAG, "setExposure extra create fail")
        }
    }

    /**
     * Only "weatherApp" and "calendarApp" change the area code. For example, "calendarApp" with
     * scene "calendarAlmanac" and isBottom true gives the calendar almanac bottom code, and any
     * other channel keeps the default.
     */
    private fun getAreaCodeByChannelAndScene(
        isBottom: Boolean, channel: String?, sceneCode: String?, defaultAreaCode: String = ""
    ): String {
        var areaCode = defaultAreaCode
        if (channel == "weatherApp") {
            areaCode = getWeatherAppAreaCode(isBottom)
        } else if (channel == "calendarApp") {
            areaCode = getCalendarAppAreaCode(sceneCode, isBottom, areaCode)
        }
        return areaCode
    }

    /**
     * Built on first use from the cpId, infoId and title at that moment, then cached, so later
     * changes to those fields are not picked up.
     */
    private fun createFromResource(): FromResource {
        return fromResource ?: FromResource(
            fromCpId = cpId, fromResourceId = infoId, formResourceTitle = title
        ).also {
            fromResource = it
        }
    }

    private fun getWeatherAppAreaCode(isBottom: Boolean): String {
        return if (isBottom) {
            OperationManager.INFO_STREAM_TEXT_DETAIL_BOTTOM_WEATHERAPP
        } else {
            OperationManager.INFO_STREAM_DETAIL_RECOMMEND_WEATHERAPP
        }
    }

    /**
     * An unknown or null scene code returns the passed default unchanged.
     */
    private fun getCalendarAppAreaCode(sceneCode: String?, isBottom: Boolean, defaultAreaCode: String): String {
        var areaCode = defaultAreaCode
        when (sceneCode) {
            "calendarFestivalsSolarTerms" -> {
                areaCode = if (isBottom) {
                    OperationManager.INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_FESTICAL_SOLARTERM
                } else {
                    OperationManager.INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_FESTICAL_SOLARTERM
                }
            }

            "calendarStarSign" -> {
                areaCode = if (isBottom) {
                    OperationManager.INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_CONSTELLATION
                } else {
                    OperationManager.INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_CONSTELLATION
                }
            }

            "calendarAlmanac" -> {
                areaCode = if (isBottom) {
                    OperationManager.INFO_STREAM_TEXT_DETAIL_BOTTOM_CALENDAR_ALMANAC
                } else {
                    OperationManager.INFO_STREAM_DETAIL_RECOMMEND_CALENDAR_ALMANAC
                }
            }
        }
        return areaCode
    }

    /**
     * Looks in businessKeyList for a map whose "key" is the fold config and reads its "value" map.
     * Both numbers must be Double: defineScreens 2.0 with foldScreens 1.5 gives FoldConfig(2.0,
     * 1.5), while a missing or non-Double value gives the default FoldConfig().
     */
    fun foldConfig(): FeedJsEntry<FoldConfig> {
        val config = _bodyJsonStateFlow.value?.businessKeyList?.filterIsInstance<Map<*, *>>()
            ?.firstOrNull { it[CURRENT_1] == FOLD_CONFIG }?.get(CURRENT_2)
        val foldParameters = config as? Map<*, *>
        val threshold = foldParameters?.get(FOLD_THRESHOLD) as? Double
        val position = foldParameters?.get(FOLD_POSITION) as? Double
        Logger.d(TAG, "foldConfig threshold:$threshold,position:$position")
        return if (null != threshold && null != position) {
            FeedJsEntry(
                FoldConfig(
                    foldThreshold = threshold, foldPosition = position
                )
            )
        } else {
            FeedJsEntry(FoldConfig())
        }
    }

    /**
     * Sends the generic load event with this page's channel and title, then the render-time KPI.
     */
    fun trackWebViewLoadEvent(url: String, errMsg: String?, costTime: Int, isMatchCache: Boolean) {
        super.trackWebViewLoadEvent(url, errMsg, costTime, channel, title)
        trackWebViewRenderCostTime(costTime, isMatchCache)
    }

    /**
     * Releases the ad data only when a success is stored, then clears the URL so collectors see
     * null.
     */
    fun destroy() {
        when (val adState = _bottomADState.value) {
            is BottomADState.GetBottomADSuccess -> {
                adState.bottomAdData.forEach { it -> it.adData?.let { it.data?.release() } }
            }

            else -> null
        }
        _urlStateFlow.value = null
    }

    fun dislikeReport(): DislikeAndReport? {
        val defaultCategoryId = _bodyJsonStateFlow.value?.categoryId
            ?: "related_category"
        val infoId1 = infoId
        // When reportFrom is blank, the page offers no dislike or report data.
        return if (reportFrom.isBlank()) {
            null
        } else {
            // shareUrl is the title joined directly to the share URL. fromResourceId is a string
            // template, so a null infoId becomes the text "null". repoInfo comes from the
            // saved-state body, not the current flow.
            DislikeAndReport(
                categoryId = defaultCategoryId,
                uniqueId = _bodyJsonStateFlow.value?.uniqueId,
                reportFrom = reportFrom,
                infoId = infoId1,
                cpId = cpId,
                dislikeReasons = disLikeReasons,
                infoClass = infoClass,
                shareUrl = title + shareUrl,
                isVitalNews = mIsVitalNews,
                sessionStartMode = this.sessionStartMode,
                title = this.title,
                fromResourceId = "$infoId1",
                fromResourceTitle = this.title,
                repoInfo = this.bodyJson?.repoInfo,
                tpId = TpMap.TEXT_DETAIL_TP_PAIR.first,
                tpName = TpMap.TEXT_DETAIL_TP_PAIR.second,
                actionCallback = DislikeReportCallback
            )
        }
    }

    companion object {

        private const val TAG = "__NewsDetailViewModel"

        // 详情页启动失败
        private const val DETAIL_ACTIVITY_START_FAILED = "1"

        private const val DETAIL_ACTIVITY_START_SUCCESS = "0"

        // 命中缓存
        private const val MATCH_CACHE = "1"

        private const val NOT_MATCH_CACHE = "0"

        /**
         * Query parameter that buildUrl appends to every non-blank content URL.
         */
        private const val JSB_VERSION = "jsbVersion=2"

        /**
         * banRelated value that disables the related-items refresh.
         */
        private const val BAN_RELATED = 1

        /**
         * Value of the "key" entry that foldConfig searches for.
         */
        private const val FOLD_CONFIG = "infostream_imagetext_fold_config"

        /**
         * Map keys that foldConfig reads from each businessKeyList entry: the entry name and its
         * parameter map.
         */
        private const val CURRENT_1 = "key"

        private const val CURRENT_2 = "value"

        /**
         * Parameter names in the fold map; both values are read as Double.
         */
        private const val FOLD_THRESHOLD = "defineScreens"

        private const val FOLD_POSITION = "foldScreens"
    }
}
