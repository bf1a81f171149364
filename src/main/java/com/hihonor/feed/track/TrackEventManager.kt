/*
 * Builds analytics event maps for feed clicks, exposures, ad dislike sheets and video playback.
 * Most are sent through trackEvent, which adds session, entrance, client name and an optional
 * request id before handing the map to TrackerManager; KPI figures go straight to
 * TrackerManager.trackToKpiBoard instead. Exposure items are converted to LogShowJson and held in
 * a cache that is shared state, guarded by this object's monitor. Flushed batches are passed to a
 * caller-supplied reportData callback on an IO coroutine. mRequestId links events to the next
 * flush: tackEventAndRequestId creates it only when it is empty, and each non-empty flush reads it
 * and then replaces it with a new UUID.
 */
package com.hihonor.feed.track

import android.annotation.SuppressLint
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.const_.TpMap
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.net.model.DislikeReasonsJson
import com.hihonor.feed.net.model.InfoIdAdapter
import com.hihonor.feed.net.model.InfoIdJson
import com.hihonor.feed.net.model.LogShowJson
import com.hihonor.feed.net.model.ReportTypeJson
import com.hihonor.feed.ui.base.DislikeAndReport
import com.hihonor.feed.videoplay.player.HnPlayerSetting
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.MoshiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * A single object holds all mutable state here, the exposure cache and mRequestId; the exposure
 * methods lock on it with synchronized(this).
 */
object TrackEventManager : BaseTrackEventManager() {

    private const val AD_ID = "adId"

    private const val AD_UNIT_ID = "adUnitId"

    private const val AD_REQUEST_ID = "adRequestId"

    private const val TAG = "TrackEventManager"

    private const val REQUEST_ID = "requestId"

    /**
     * These keys are written only by trackEventLogShowEnd: the report result code, the size of the
     * reported list and counts per infoClass.
     */
    private const val TRACKEVENT_REQUEST_CODE = "tarck_request_code"

    private const val TRACKEVENT_ALL_SIZE = "tarck_all_size"

    private const val TRACKEVENT_GRAPHIC_SIZE = "tarck_graphic_size"

    private const val TRACKEVENT_FEED_VIDEO_SIZE = "tarck_feed_video_size"

    private const val TRACKEVENT_VIDEO_SIZE = "tarck_video_size"

    // 曝光缓存最多数量
    private const val MAX_EXPOSURE_COUNT = 30

    // 待上报的曝光数据缓存
    private val exposureItemListCache = mutableListOf<LogShowJson>()

    /**
     * The id for the current batch, empty until first created. Events sent through
     * tackEventAndRequestId share it with the next exposure flush, which then replaces it with
     * createOrResetRequestId(true).
     */
    internal var mRequestId: String = ""

    /**
     * When a flush is split in two, these suffixes go on the batch id, so both uploads can be
     * traced back to one id and still be told apart.
     */
    private const val REQUEST_ID__EXTRA_1 = "_1"

    private const val REQUEST_ID__EXTRA_2 = "_2"

    // kpi board 视频最大耗时
    const val KPI_BOARD_VIDEO_COST_TIME_MAX = 30000

    /**
     * isReset 为 true 时重新生成 requestId，否则仅在 requestId 为空时生成
     */
    private fun createOrResetRequestId(isReset: Boolean = false) {
        Logger.i("FEED_TRACK_BYTE createOrResetRequestId start mRequestId：$mRequestId isReset:$isReset")
        // Without a reset, an existing id is kept, so several events share it until the next flush
        // replaces it.
        mRequestId = if (isReset) {
            getRequestId()
        } else {
            mRequestId.ifEmpty {
                getRequestId()
            }
        }
        Logger.i("FEED_TRACK_BYTE createOrResetRequestId end mRequestId：$mRequestId isReset:$isReset")
    }

    /**
     * The result is written as palyer_type by trackVideoPlay and trackVideoPlayFailed.
     */
    private fun getPlayerType(): Int {
        return if (HnPlayerSetting.isEnableAvPlayer) 1 else 0
    }

    /**
     * Each click gets a new UUID rather than mRequestId. The same id goes into the click event as
     * tarck_request_id and to reportCallBack, so the two records can be matched. When infoClass is
     * "999", only the analytics event is sent and the callback is skipped.
     */
    fun clickToDetailItem(
        data: ClickItemTrackData,
        reportCallBack: (s: String?, data: ClickItemTrackData) -> Unit
    ) {
        val requestId = getRequestId()
        clickToDetailItemHaTrack(data, requestId)
        if (data.infoStream.infoClass != "999") {
            reportCallBack(requestId, data)
        }
    }

    /**
     * Builds and sends the click event, with event_type "1". When infoClass is "999", resource id
     * and title come from adData, and click_area is "1" only when isClickFromButton is true; false
     * or null give "0". Any other class uses the infoId JSON and the title.
     */
    fun clickToDetailItemHaTrack(data: ClickItemTrackData, s: String? = null) {
        val eventMap = LinkedHashMap<String, String>().apply {
            put("event_type", "1")
            put("tp_id", data.pair.first)
            put("tp_name", data.pair.second)
            data.topTab?.topTabPos?.let { put("top_tab_pos", it.toString()) }
            data.topTab?.topTabName?.let { put("top_tab_name", it.toString()) }
            data.topTab?.topTabId?.let { put("top_tab_id", it) }
            put("cp_id", data.infoStream.cpId().orEmpty())
            if (data.infoStream.infoClass == "999") {
                val clickArea = if (data.isClickFromButton == true) "1" else "0"
                put("click_area", clickArea)
            }
        }
        if (data.infoStream.infoClass == "999") {
            eventMap.put("resource_id", data.infoStream.adData?.itemName.orEmpty())
            eventMap.put("resource_title", data.infoStream.adData?.data?.title.orEmpty())
        } else {
            val json = data.infoStream.infoId()?.json.orEmpty()
            eventMap.put("resource_id", json)
            eventMap.put("resource_title", data.infoStream.title().orEmpty())
        }
        // A parentPosition marks a nested item: resource_pos holds the parent and resource_sub_pos
        // the item. Example: parent "3" and item "1" give resource_pos 3 and resource_sub_pos 1.
        // Without a parent, resource_pos is the item position, or "" if that is null.
        data.parentPosition?.let {
            eventMap.put("resource_pos", it)
            eventMap["resource_sub_pos"] = data.resourcePosition.orEmpty()
        } ?: run {
            eventMap.put("resource_pos", data.resourcePosition.orEmpty())
        }
        eventMap.put(
            "resource_type",
            data.infoStream.infoClass.orEmpty()
        )
        // Only non-null fromResource fields enter extra. extra is serialized even when nothing was
        // added, which gives "{}".
        val extra = JSONObject()
        // If a put throws, the fields already added stay, the rest are skipped, and the event is
        // still sent.
        try {
            data.fromResource?.fromCpId?.let {
                extra.put("cp_id", it)
            }
            data.fromResource?.fromResourceId?.let {
                extra.put(
                    "from_resource_id", InfoIdAdapter.getInfoIdJson(it)
                )
            }
            data.fromResource?.formResourceTitle?.let {
                extra.put("from_resource_title", it)
            }
            data.fromResource?.pageType?.let {
                extra.put("page_type", it)
            }
            data.fromResource?.category?.let {
                extra.put("category", it)
            }
        } catch (jE: JSONException) {
            Logger.d("clickToDetailItemHaTrack:$jE")
        }
        data.subTabId?.let { eventMap.put("sub_tab_id", it) }
        eventMap.put("extra", extra.toString())
        eventMap.put("repo_info", data.infoStream.getRepoInfo().orEmpty())
        // Callers that omit s send no tarck_request_id.
        trackEvent(0, "884701010004", eventMap, s)
    }

    /**
     * 获取曝光打点信息
     * @param item DislikeAndReport?
     * @param eventType String
     * @param position Int?
     * @return LinkedHashMap<String, String>
     */
    fun exposureData(
        item: DislikeAndReport?,
        eventType: String,
        position: Int? = null,
        dislikeReason: DislikeReasonsJson? = null,
        complaintType: ReportTypeJson? = null,
    ): LinkedHashMap<String, String> {
        // The map is returned and not sent; the caller decides which event id it is tracked under.
        val eventMap = LinkedHashMap<String, String>()
        eventMap.put("event_type", eventType)
        eventMap.put("tp_id", item?.tpId.orEmpty())
        eventMap.put("tp_name", item?.tpName.orEmpty())
        eventMap.put("cp_id", item?.cpId.orEmpty())
        // This comparison can only succeed for a non-null item, which is why item is used without
        // ?. inside the block.
        if (item?.tpId == TpMap.MAIN_PAGE_TP_PAIR.first) {
            eventMap.put("top_tab_id", item.categoryId)
            eventMap.put("top_tab_name", item.topTabName.orEmpty())
            eventMap.put("top_tab_pos", (item.topTabPos ?: "").toString())
        }
        // A Moshi failure falls back to "". A null adapter gives null, which orEmpty below also
        // turns into "".
        val infoId = try {
            MoshiUtils.getAdapter<InfoIdJson>(InfoIdJson::class.java)?.toJson(item?.infoId)
        } catch (e: Exception) {
            Logger.e("MoshiUtils", "toJson,error Exception!$e")
            ""
        }
        eventMap.put("resource_id", infoId.orEmpty())
        eventMap.put("resource_title", item?.title.orEmpty())
        position?.let {
            eventMap.put("resource_pos", position.toString())
        }
        eventMap.put("resource_type", item?.infoClass.orEmpty())
        // If both dislikeReason and complaintType are given, complaintType is written second and
        // overwrites dislike_id and dislike_name.
        dislikeReason?.let {
            eventMap.put("dislike_id", dislikeReason.id.toString())
            eventMap.put("dislike_name", dislikeReason.name.toString())
        }
        complaintType?.let {
            eventMap.put("dislike_id", complaintType.id)
            eventMap.put("dislike_name", complaintType.name)
        }
        val extra = JSONObject()
        try {
            // Unlike the click path, these extra keys are always attempted. A null fromResourceId
            // is passed straight to JSONObject.put, which stores no mapping for a null value.
            extra.put("cp_id", item?.fromCpId.orEmpty())
            extra.put(
                "from_resource_id",
                item?.fromResourceId
            )
            extra.put(
                "from_resource_title",
                item?.fromResourceTitle.orEmpty()
            )
        } catch (e: JSONException) {
            Logger.d("BaseUIActivity", "JSONObject put error")
        }
        eventMap.put("extra", extra.toString())
        eventMap.put("repo_info", item?.repoInfo.orEmpty())
        // Blank sub tab names and ids are dropped; isBlank already covers the empty case.
        item?.subTabName?.takeUnless { it.isEmpty() || it.isBlank() }?.let {
            eventMap.put("sub_tab_name", it)
        }
        item?.subTabId?.let {
            if (it.isEmpty() || it.isBlank()) {
                null
            } else {
                it
            }
        }?.let {
            eventMap.put("sub_tab_id", it)
        }
        return eventMap
    }

    /**
     * Items whose toLogJson returns null are dropped. If cache plus new items stay at or below
     * MAX_EXPOSURE_COUNT, they are only buffered and nothing is sent. Otherwise the original list
     * goes to exposureListItemImmediately, which converts it again and flushes. The lock is
     * reentrant, so the nested call runs under the same monitor. Example: 20 cached plus 8 new is
     * 28, so all are buffered; 20 plus 12 is 32, which triggers a flush.
     */
    fun exposureListItem(
        exposureList: List<LogShowItem>,
        clientName: String = HiFeedManager.clientName,
        sceneCode: String = HiFeedManager.sceneCode,
        reportData: (list: ArrayList<LogShowJson>, requestId: String?, clientName: String) -> Unit
    ): Unit = synchronized(this) {
        Logger.d("FeedTrack endList=${exposureList.map {
            "(${it.bodyJson?.title}, duration=${it.duration})"
        }}")

        val newItemList: ArrayList<LogShowJson> = exposureList.mapNotNullTo(ArrayList()) {
            it.toLogJson(clientName, sceneCode)
        }
        val currentCacheSize = exposureItemListCache.size
        Logger.d("FeedTrack exposureListItem current size=$currentCacheSize, new add size=${newItemList.size}")
        if ((currentCacheSize + newItemList.size) <= MAX_EXPOSURE_COUNT) {
            exposureItemListCache.addAll(newItemList)
        } else {
            exposureListItemImmediately(exposureList, clientName, sceneCode, reportData)
        }
    }

    /**
     * Flushes the cache together with the given items, whatever the cache size.
     */
    fun exposureListItemImmediately(
        exposureList: List<LogShowItem>,
        clientName: String = HiFeedManager.clientName,
        sceneCode: String = HiFeedManager.sceneCode,
        reportData: (list: ArrayList<LogShowJson>, requestId: String?, clientName: String) -> Unit
    ): Unit = synchronized(this) {
        Logger.d("FeedTrack endListI=${exposureList.map {
            "(${it.bodyJson?.title}, duration=${it.duration})"
        }}")

        val newItemList: List<LogShowJson> = exposureList.mapNotNull {
            it.toLogJson(clientName, sceneCode)
        }
        val currentCacheSize = exposureItemListCache.size
        Logger.d("FeedTrack exposureListItemImmediately current size=$currentCacheSize, new add size=${newItemList.size}")
        val firstReportList: ArrayList<LogShowJson> = ArrayList()
        val secondReportList: ArrayList<LogShowJson> = ArrayList()

        // Batching rule: if cache plus new items fit within MAX_EXPOSURE_COUNT, or the cache is
        // empty, they go out as one list. Otherwise the cache goes first and the new items follow
        // as a second list. Example: 25 cached plus 10 new is 35, over 30, so 25 are sent, then 10.
        if ((currentCacheSize + newItemList.size) <= MAX_EXPOSURE_COUNT || currentCacheSize == 0) {
            firstReportList.addAll(exposureItemListCache)
            firstReportList.addAll(newItemList)
        } else {
            firstReportList.addAll(exposureItemListCache)
            secondReportList.addAll(newItemList)
        }
        // The cache is cleared under the lock once its items are copied into firstReportList, so
        // each buffered item is handed out once, and the next call starts from an empty cache.
        exposureItemListCache.clear()
        // With nothing to send, the method returns early and mRequestId stays as it is.
        if (firstReportList.isEmpty()) {
            return@synchronized
        }
        // The id is captured before the reset. The batch is then reported under the id that events
        // since the last flush carried, while later events get the new one.
        val postRequestId = mRequestId
        createOrResetRequestId(true)
        // Each flush launches in its own CoroutineScope on Dispatchers.IO, so reportData runs
        // outside the lock and off the caller's thread. Within the coroutine, the first list is
        // always reported before the second.
        CoroutineScope(Dispatchers.IO).launch {
            // Example: if postRequestId is "abc", a single list goes out as "abc"; a split sends
            // "abc_1" and then "abc_2".
            val reportRequestId = if (secondReportList.isEmpty()) {
                postRequestId
            } else {
                "${postRequestId}${REQUEST_ID__EXTRA_1}"
            }
            reportData(firstReportList, reportRequestId, clientName)
            if (secondReportList.isEmpty()) {
                return@launch
            }
            val reportRequestId1 = "${postRequestId}${REQUEST_ID__EXTRA_2}"
            reportData(secondReportList, reportRequestId1, clientName)
        }
    }

    /**
     * Builds an exposure event map with event_type "0"; the caller sends it. resource_pos always
     * comes from parentPosition, and resource_sub_pos is added only when resourcePosition is set.
     */
    fun getExposureData(data: ExposureItemTrackData): LinkedHashMap<String, String> {
        val eventMap = LinkedHashMap<String, String>().apply {
            put("event_type", "0")
            data.pair?.let {
                put("tp_id", it.first)
                put("tp_name", it.second)
            }
            data.topTab?.topTabPos?.let { put("top_tab_pos", it.toString()) }
            data.topTab?.topTabName?.let { put("top_tab_name", it.toString()) }
            data.topTab?.topTabId?.let { put("top_tab_id", it) }
            put("resource_pos", data.parentPosition.toString())
            data.resourcePosition?.let {
                put("resource_sub_pos", it)
            }
        }
        // Only for infoClass "999" is the adData request id added, under requestId.
        if (data.infoStream.infoClass == "999") {
            val value = data.infoStream.adData?.requestId.orEmpty()
            eventMap.put(REQUEST_ID, value)
        }
        if (data.infoStream.infoClass == "999") {
            eventMap.put("resource_id", data.infoStream.adData?.itemName.orEmpty())
            eventMap.put("resource_title", data.infoStream.adData?.data?.title.orEmpty())
        } else {
            // For infoClass "105", uniqueId() is the resource id; other non-"999" classes use the
            // infoId JSON.
            if (data.infoStream.infoClass == "105") {
                eventMap.put("resource_id", data.infoStream.uniqueId().orEmpty())
                eventMap.put("resource_title", data.infoStream.title().orEmpty())
            } else {
                eventMap.put("resource_id", data.infoStream.infoId()?.json.orEmpty())
                eventMap.put("resource_title", data.infoStream.title().orEmpty())
            }
        }
        eventMap.put(
            "resource_type",
            data.infoStream.infoClass.orEmpty()
        )
        // Unlike the click path, extra appears only when fromResource is present, and then all
        // five keys are attempted with "" for missing values.
        data.fromResource?.let {
            val extra = JSONObject()
            try {
                extra.put("cp_id", it.fromCpId.orEmpty())
                extra.put("from_resource_id", InfoIdAdapter.getInfoIdJson(it.fromResourceId))
                extra.put("from_resource_title", it.formResourceTitle.orEmpty())
                extra.put("page_type", it.pageType.orEmpty())
                extra.put("category", it.category.orEmpty())
            } catch (e: JSONException) {
                Logger.d("getExposureData:$e")
            }
            eventMap.put("extra", extra.toString())
        }
        eventMap.put("repo_info", data.infoStream.getRepoInfo().orEmpty())
        // exposure_duration is written only when the caller supplies one.
        data.exposureDuration?.let {
            eventMap.put("exposure_duration", it)
        }
        return eventMap
    }

    /**
     * Each call returns a new random UUID string, used both for single clicks and for batch ids.
     */
    fun getRequestId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * A null id gives an empty header map, so no x-request-nonce header is produced.
     */
    fun getRequestIdMap(requestId: String?): Map<String, String> {
        val map: Map<String, String> = if (requestId != null) {
            mapOf("x-request-nonce" to requestId)
        } else {
            HashMap()
        }
        return map
    }

    /**
     * The current mRequestId is reused, and created only if it is empty, so this event carries the
     * same id as the next exposure flush.
     */
    fun tackEventAndRequestId(value: Int, eventId: String, eventMap: LinkedHashMap<String, String>) {
        createOrResetRequestId()
        trackEvent(value, eventId, eventMap, mRequestId)
    }

    /**
     * resource_id is a JSON object string that holds adId, the ad requestId under resource_id,
     * adUnitId and adRequestId. resource_type is always "999", and position and repo_info come
     * from report.
     */
    fun trackAdBottomSheetEvent(
        report: DislikeAndReport?,
        data: MediaAdData?,
        eventType: String,
        dislikeName: String? = null
    ) {
        val infoId = JSONObject()
        val eventMap = LinkedHashMap<String, String>().apply {
            put("event_type", eventType)
            put("tp_id", report?.tpId.orEmpty())
            // adId，requestId，adUnitId，adRequestId
            try {
                infoId.put(AD_ID, data?.adId.orEmpty())
                infoId.put("resource_id", data?.requestId.orEmpty())
                infoId.put(AD_UNIT_ID, data?.adUnitId.orEmpty())
                infoId.put(AD_REQUEST_ID, data?.adRequestId.orEmpty())
            } catch (e: JSONException) {
                Logger.d("TrackEventManager", "JSONObject put error")
            }
            put("resource_id", infoId.toString())
            put("resource_title", data?.data?.title.orEmpty())
            put("resource_pos", report?.position.toString())
            put("resource_type", "999")
            put("repo_info", report?.repoInfo.orEmpty())
            dislikeName?.let {
                put("dislike_name", it)
            }
        }
        trackEvent(0, "884701010004", eventMap)
    }

    /**
     * Same shape as trackAdBottomSheetEvent but without tp_id or repo_info. value fills
     * resource_pos only; trackEvent is still called with 0.
     */
    fun trackAdDislikeEvent(value: Int, data: MediaAdData?, eventType: String, dislikeName: String? = null) {
        val infoId = JSONObject()
        val eventMap = LinkedHashMap<String, String>().apply {
            put("event_type", eventType)
            // adId，requestId，adUnitId，adRequestId
            try {
                infoId.put(AD_ID, data?.adId.orEmpty())
                infoId.put("resource_id", data?.requestId.orEmpty())
                infoId.put(AD_UNIT_ID, data?.adUnitId.orEmpty())
                infoId.put(AD_REQUEST_ID, data?.adRequestId.orEmpty())
            } catch (e: JSONException) {
                Logger.d("TrackEventManager", "JSONObject put error")
            }
            put("resource_id", infoId.toString())
            put("resource_title", data?.data?.title.orEmpty())
            put("resource_pos", value.toString())
            put("resource_type", "999")
            dislikeName?.let {
                put("dislike_name", it)
            }
        }
        trackEvent(0, "884701010004", eventMap)
    }

    /**
     * The common fields are written after the caller's, so they overwrite any same-named keys; a
     * LinkedHashMap keeps an overwritten key in its original position. The caller's map is changed
     * in place.
     */
    fun trackEvent(
        value: Int,
        eventId: String,
        eventMap: LinkedHashMap<String, String>,
        s: String? = null
    ) {
        eventMap.put("session_id", sessionIdStr.orEmpty())
        eventMap.put("entrance_id", entranceIdStr.orEmpty())
        s?.let { eventMap.put("tarck_request_id", it) }
        eventMap.put("client_name", HiFeedManager.clientName)
        TrackerManager.trackEvent(value, eventId, eventMap)
    }

    /**
     * Summarizes one reported exposure list, with s as the request code and requestId as
     * tarck_request_id.
     */
    @SuppressLint("MoshiDetector")
    fun trackEventLogShowEnd(
        exposureList: List<LogShowJson>,
        s: String?,
        requestId: String
    ) {
        val eventMap = LinkedHashMap<String, String>()
        eventMap.put("tarck_request_id", requestId)
        eventMap.put(TRACKEVENT_REQUEST_CODE, s.orEmpty())
        eventMap.put(TRACKEVENT_ALL_SIZE, exposureList.size.toString())

        var graphicSize = 0
        var feedVideoSize = 0
        var videoSize = 0
        // Only infoClass "101", "102" and "103" are counted by class; any other class counts only
        // toward the total. Example: "101", "101", "103", "105" give total 4, graphic 2, feed
        // video 0 and video 1.
        exposureList.forEach { logShowJson ->
            Logger.d("FeedTrack infoClass is ${logShowJson.infoClass}")
            when (logShowJson.infoClass) {
                "101" -> {
                    graphicSize++
                }

                "102" -> {
                    feedVideoSize++
                }

                "103" -> {
                    videoSize++
                }
            }
        }
        Logger.d("FeedTrack ---allsize:${exposureList.size}--graphicSize:$graphicSize---feedVideoSize:$feedVideoSize---videoSize:$videoSize")
        eventMap.put(TRACKEVENT_GRAPHIC_SIZE, graphicSize.toString())
        eventMap.put(TRACKEVENT_FEED_VIDEO_SIZE, feedVideoSize.toString())
        eventMap.put(TRACKEVENT_VIDEO_SIZE, videoSize.toString())
        trackEvent(0, "884702010006", eventMap)
    }

    /**
     * This goes straight to trackToKpiBoard, so none of the session, entrance or client fields
     * that trackEvent adds are included.
     */
    fun trackKpiWebViewLoadEvent(eventMap: LinkedHashMap<String, String>, eventId: String) {
        TrackerManager.trackToKpiBoard(1, eventId, eventMap)
    }

    /**
     * Sends with the defaults unless overridden: tp_id "S03", btn_name "expandAll" and event_type
     * "1".
     */
    fun trackClickExpand(
        spId: String,
        tpId: String = "S03",
        btnName: String = "expandAll",
        eventType: String = "1"
    ) {
        val eventMap = LinkedHashMap<String, String>()
        eventMap.put("sp_id", spId)
        eventMap.put("tp_id", tpId)
        eventMap.put("btn_name", btnName)
        eventMap.put("event_type", eventType)
        trackEvent(0, "884701010016", eventMap)
    }

    /**
     * palyer_type is added to the caller's map before sending, so the map passed in is changed.
     */
    fun trackVideoPlay(eventMap: LinkedHashMap<String, String>) {
        eventMap.put("palyer_type", getPlayerType().toString())
        trackEvent(0, "884701010005", eventMap)
    }

    /**
     * Same as trackVideoPlay but under a different event id.
     */
    fun trackVideoPlayFailed(eventMap: LinkedHashMap<String, String>) {
        eventMap.put("palyer_type", getPlayerType().toString())
        trackEvent(0, "884702010002", eventMap)
    }

    /**
     * Like trackKpiWebViewLoadEvent, this sends the caller's map to the KPI board unchanged.
     */
    fun trackDetailActivityOpenState(eventMap: LinkedHashMap<String, String>, eventId: String) {
        TrackerManager.trackToKpiBoard(1, eventId, eventMap)
    }

    fun trackVideoPlaySuccessRatio(isSuccess: Boolean, videoCp: String, errInfo: String?) {
        val map = LinkedHashMap<String, String>()
        map.put("region", "infoflow_video_detail_ratio")
        map.put("type", "minus_infostream_video_ratio")
        map.put("cp", videoCp)
        // A failure adds reason, and a null errInfo is sent as "". On success no reason key is
        // written.
        if (isSuccess) {
            map.put("result", "0")  // 成功
        } else {
            map.put("result", "1")  // 失败
            map.put("reason", errInfo.orEmpty())
        }
        TrackerManager.trackToKpiBoard(1, "884702010007", map)
    }

    /**
     * costTime is passed through as given under load_time; nothing here checks or converts it.
     */
    fun trackVideoStartPlay(costTime: String, videoCp: String) {
        val map = LinkedHashMap<String, String>()
        map.put("region", "infoflow_video")
        map.put("type", "minus_infostream_video_rtt")
        map.put("cp", videoCp)
        map.put("load_time", costTime)
        TrackerManager.trackToKpiBoard(1, "884702010009", map)
    }


}
