/*
 * Records ad telemetry through TrackEventManager, covering SDK init, request start and end, and
 * exposure outcomes, and keeps a local AdInfoDao row per ad so that ads never reported can be
 * reported on a later run. A typical path is recordToLocal saving a row, then recordBindState
 * updating its bind state, then trackAdDataExpose sending the expose event and marking the row
 * exported by item name. Because that update matches on itemName, a row has to be saved before its
 * expose report for the update to find it. exposeLastNotExportData reports the rows still
 * unexported for the current process and then clears them. Database work runs in new
 * CoroutineScope(Dispatchers.IO) coroutines that no caller waits for.
 */
package com.hihonor.feed.advertisement

import android.content.Context
import com.hihonor.feed.client.HiFeedManager
import com.hihonor.feed.data.bean.InfoStream
import com.hihonor.feed.data.bean.MediaAdData
import com.hihonor.feed.data.bean.SpaceInfo
import com.hihonor.feed.data.bean.toAdData
import com.hihonor.feed.data.bean.toAdInfoEntity
import com.hihonor.feed.data.database.AdInfoDao
import com.hihonor.feed.data.database.HiFeedDatabase
import com.hihonor.feed.track.TopTab
import com.hihonor.feed.track.TrackEventManager
import com.hihonor.feed.videoplay.utils.ThreadUtils
import com.hihonor.servicecore.utils.Logger
import com.hihonor.servicecore.utils.ProcessUtils
import com.hihonor.servicecore.utils.config.serviceCoreGlobalContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

object AdTrackerHelper {
    /**
     * Error codes sent in the error_code field of the expose event; exposeLastNotExportData uses
     * "3", trackFilterAd uses "4" and trackNotExposeAd defaults to "7".
     */
    private const val ERROR_DATA_FAILED = "1"
    private const val ERROR_LAST_NOT_EXPOSE = "3"
    const val ERROR_INSERT_POSITION_NOT_EXIST = "5"
    const val ERROR_ALWAYS_NOT_EXPOSE_BY_PRELOAD = "6"
    private const val ERROR_ALWAYS_NOT_EXPOSE_BY_NO_SCROLLING = "7"
    const val ERROR_ALWAYS_NOT_EXPOSE_BY_USER_EXIT = "8"
    private const val ERROR_AD_TYPE_FILTERED = "4"

    /**
     * EXPOSE_FAILED is the error code that both trackExposeFailed variants pass to
     * trackAdDataExpose.
     */
    const val EXPOSE_SUCCESS = "0"
    const val EXPOSE_FAILED = "1"

    /**
     * Report-state values stored in the ad table and in MediaAdData.exposeState; rows read back as
     * NOT_EXPORT are the ones exposeLastNotExportData reports.
     */
    private const val HAS_EXPORT = "0"
    const val NOT_EXPORT = "1"

    /**
     * Values for the status_code field sent by trackAdState.
     */
    const val STATUS_OK = "0"
    const val STATUS_PERSONAL_CLOSE = "1"
    const val STATUS_SPACE_CODE_EMPTY = "2"
    const val STATUS_AD_UNIT_ID_EMPTY = "3"

    /**
     * Event ids passed to TrackEventManager.trackEvent; start and end of an ad request share
     * KEY_AD_REQUEST_EVENT_ID and are told apart by the status field.
     */
    private const val KEY_AD_UNIT_ID_REQUEST_EVENT_ID = "884701010007"
    private const val KEY_AD_REQUEST_EVENT_ID = "884701010008"
    private const val KEY_AD_EXPOSE_EVENT_ID = "884701010009"
    private const val KEY_INIT_AD_SDK_EVENT_ID = "884701010006"

    private const val REQUEST_START = "0"
    private const val REQUEST_END = "1"
    private const val TAG = "AdTracker-Helper"
    /**
     * Resolved on first use rather than when the object is initialised, so the database is only
     * opened once some method touches the table.
     */
    private val adInfoDao: AdInfoDao by lazy { HiFeedDatabase.database.adInfoDao() }
    /**
     * Null or empty values leave the key out entirely, whereas the callers' direct assignments
     * always send the key, with "" when the value is missing.
     */
    private fun putIfNotEmpty(map: LinkedHashMap<String, String>, key: String, value: String?) {
        if (!value.isNullOrEmpty()) {
            map[key] = value
        }
    }

    /**
     * Exceptions from the DAO are logged and swallowed, so a failed save only means the ad is
     * never picked up by exposeLastNotExportData.
     */
    private fun saveAdInfo(data: MediaAdData) {
        try {
            adInfoDao.saveAdInfo(data.toAdInfoEntity())
        } catch (exception: Exception) {
            Logger.i(TAG, "saveAdInfo error ${exception.message}")
        }
    }

    /**
     * Runs asynchronously, so the trackEvent call in trackAdDataExpose has already returned before
     * the row is marked HAS_EXPORT.
     */
    private fun updateReportState(mediaName: String?) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                Logger.d(TAG, "updateReportState $mediaName")
                adInfoDao.updateReportState(HAS_EXPORT, mediaName)
            } catch (exception: Exception) {
                Logger.i(TAG, "updateReportState error:${exception.message}")
            }
        }
    }

    fun exposeLastNotExportData() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Rows are keyed by process, so each process reports and deletes only its own
                // rows; when the process name cannot be found, the package name is used instead.
                val processName = ProcessUtils.getCurrentProcessName(serviceCoreGlobalContext)
                    ?: serviceCoreGlobalContext.packageName
                val list = adInfoDao.getAllNotReportAdInfo(NOT_EXPORT, processName)
                Logger.d(TAG, "getAllAdInfo ${list?.size}")
                // When nothing is pending for this process, its stored rows are still deleted, so
                // the table never keeps its rows across a run that found nothing to report.
                if (list.isNullOrEmpty()) {
                    adInfoDao.deleteAllAdInfo(processName)
                    return@launch
                }
                // Each stored row is reported once with error code "3". doUpdateReport is false
                // because deleteAllAdInfo below removes this process's rows anyway, so an extra
                // state update per row would be wasted work.
                list
                    .map { it.toAdData() }
                    .forEach {
                        // The stored row is reported under the current HiFeedManager.clientName,
                        // which is set on each converted object before tracking.
                        it.source = HiFeedManager.clientName
                        trackAdDataExpose(it, ERROR_LAST_NOT_EXPOSE, false)
                    }
                adInfoDao.deleteAllAdInfo(processName)
            } catch (exception: Exception) {
                // Any exception, including one thrown by the first deleteAllAdInfo call, aborts
                // the rest of the batch; rows not yet deleted stay for a later call.
                Logger.e("getAllNotReportAdInfo Exception ${exception.message}")
            }
        }
    }

    /**
     * Marks the stored row as bound ("0") the first time; data already in state "0" returns at
     * once, while null data still launches a coroutine that does nothing.
     */
    fun recordBindState(data: MediaAdData?) {
        if (data?.bindState == "0") {
            return
        }
        CoroutineScope(Dispatchers.IO).launch {
            Logger.d(TAG, "recordBindState ${data?.bindState}, name ${data?.itemName}")
            data?.let {
                try {
                    // Matches on realPosition, with "" when it is null, together with itemName.
                    adInfoDao.updateAdBindState(
                        "0",
                        it.realPosition ?: "",
                        it.itemName
                    )
                } catch (exception: Exception) {
                    Logger.i(TAG, "updateAdBindState error ${exception.message}")
                }
            }
        }
    }

    /**
     * Off the main thread the save runs synchronously on the caller's thread; on the main thread
     * it is moved to an IO coroutine, so the row may not exist yet when this method returns.
     */
    fun recordToLocal(mediaAdData: MediaAdData) {
        Logger.d(TAG, "recordToLocal")
        if (!ThreadUtils.isMainThread()) {
            saveAdInfo(mediaAdData)
        } else {
            CoroutineScope(Dispatchers.IO).launch {
                saveAdInfo(mediaAdData)
            }
        }
    }

    /**
     * Builds one expose event, and by default also marks the matching stored row as exported. The
     * default errorCode "" omits error_code, which is how a normal exposure is reported.
     */
    fun trackAdDataExpose(
        data: MediaAdData,
        errorCode: String = "",
        doUpdateReport: Boolean = true
    ) {
        val params = LinkedHashMap<String, String>()
        // These keys are always present even when empty; category, refresh_times and real_position
        // are only added when non-empty.
        params["area_code"] = data.areaCode
        putIfNotEmpty(params, "category_id", data.categoryId)
        putIfNotEmpty(params, "category_name", data.categoryName)
        putIfNotEmpty(params, "refresh_times", data.refreshTimes)
        params["ad_unit_id"] = data.adUnitId
        params["ad_id"] = data.adId
        params["config_position"] = data.configPosition ?: ""
        params["request_id"] = data.requestId
        putIfNotEmpty(params, "real_position", data.realPosition)
        params["ad_request_id"] = data.adRequestId ?: ""
        params["obtain_time"] = data.obtainTime ?: ""
        params["bind_state"] = data.bindState ?: ""
        params["expose_state"] = data.exposeState ?: ""
        params["source"] = data.source ?: ""
        putIfNotEmpty(params, "error_code", errorCode)
        TrackEventManager.trackEvent(
            0,
            KEY_AD_EXPOSE_EVENT_ID,
            params
        )
        // Only exposeLastNotExportData passes false, because it deletes the rows itself
        // afterwards.
        if (doUpdateReport) {
            updateReportState(data.itemName)
        }
    }

    /**
     * Reports the result of resolving an ad unit for an area. Only area_code and status_code are
     * always sent; the tab, refresh count, space code and unit id are added when present.
     */
    fun trackAdState(
        status: String,
        areaCode: String,
        tab: TopTab? = null,
        refreshTimes: String = "",
        spaceCode: String = "",
        adUnitId: String = "",
    ) {
        val params = LinkedHashMap<String, String>()
        params["area_code"] = areaCode
        putIfNotEmpty(params, "category_id", tab?.topTabId)
        putIfNotEmpty(params, "category_name", tab?.topTabName)
        putIfNotEmpty(params, "refresh_times", refreshTimes)
        putIfNotEmpty(params, "ad_unit_id", adUnitId)
        putIfNotEmpty(params, "space_code", spaceCode)
        params["status_code"] = status
        TrackEventManager.trackEvent(
            0,
            KEY_AD_UNIT_ID_REQUEST_EVENT_ID,
            params
        )
    }

    /**
     * For each space, marks the ad NOT_EXPORT, calls release and unUseAd on the underlying ad
     * object, stamps the client name as source and sends an expose event with error code "1".
     * Entries whose adData is null are skipped.
     */
    fun trackExposeFailed(adData: Map<SpaceInfo, InfoStream>, clientName: String = HiFeedManager.clientName) {
        adData.forEach {
            it.value.adData?.exposeState = NOT_EXPORT
            it.value.adData?.data?.release()
            it.value.adData?.data?.unUseAd(30036, "AD not used")
            it.value.adData?.let { data ->
                data.source = clientName
                trackAdDataExpose(data, EXPOSE_FAILED)
            }
        }
    }

    /**
     * Same handling as trackExposeFailed, but applied to every InfoStream in each space's list.
     */
    fun trackExposeFailedInterval(adData: Map<SpaceInfo, List<InfoStream>>, clientName: String = HiFeedManager.clientName) {
        adData.forEach {
            it.value.forEach { infoStream ->
                infoStream.adData?.exposeState = NOT_EXPORT
                infoStream.adData?.data?.release()
                infoStream.adData?.data?.unUseAd(30036, "AD not used")
                infoStream.adData?.let { data ->
                    data.source = clientName
                    trackAdDataExpose(data, EXPOSE_FAILED)
                }
            }
        }
    }

    fun trackFilterAd(adData: MediaAdData?) {
        if (adData == null) {
            return
        }

        // exposeState is set on the caller's thread before the coroutine launches, so a second
        // call with the same object sees it non-empty and sends nothing; only the first call
        // reports.
        if (adData.exposeState.isNullOrEmpty()) {
            adData.exposeState = NOT_EXPORT
            CoroutineScope(Dispatchers.IO).launch {
                trackAdDataExpose(adData, ERROR_AD_TYPE_FILTERED)
            }
        }
    }

    fun trackNotExposeAd(adData: MediaAdData?, errorCode: String = ERROR_ALWAYS_NOT_EXPOSE_BY_NO_SCROLLING) {
        if (adData == null) {
            return
        }
        // Uses the same once-only guard as trackFilterAd. Callers pass codes such as
        // ERROR_ALWAYS_NOT_EXPOSE_BY_USER_EXIT to override the default "7".
        if (adData.exposeState.isNullOrEmpty()) {
            adData.exposeState = NOT_EXPORT
            CoroutineScope(Dispatchers.IO).launch {
                trackAdDataExpose(adData, errorCode)
            }
        }
    }

    fun trackInitAdSdkResult(
        appConfig: AdConfigInfo,
        context: Context,
        time: Long,
        errorMeassage: String?,
        result: Boolean
    ) {
        val params = LinkedHashMap<String, String>()
        params["media_app_id"] = appConfig.appId
        params["media_package_name"] = context.packageName
        // A zero duration is sent as "1", so 0 never appears; for example, 250 ms is sent as
        // "250".
        params["duration_time"] = if (time == 0L) "1" else time.toString()
        // result true gives result_code "0" and false gives "1".
        params["result_code"] = if (result) "0" else "1"
        params["error_message"] = errorMeassage ?: ""
        TrackEventManager.trackEvent(
            0,
            KEY_INIT_AD_SDK_EVENT_ID,
            params
        )
    }

    fun trackFetchAdDataStart(
        info: AdRequestInfo,
        spaceList: List<SpaceInfo>
    ) {
        val params = LinkedHashMap<String, String>()
        params["area_code"] = info.areaCode
        putIfNotEmpty(params, "category_id", info.categoryId)
        putIfNotEmpty(params, "category_name", info.categoryName)
        putIfNotEmpty(params, "refresh_times", info.refreshTimes)
        params["request_id"] = info.requestId
        putIfNotEmpty(params, "refresh_mode", info.refreshMode)
        // ad_infos is a JSON array string with one object per space, for example
        // [{"ad_unit_id":"u1","config_position":"3"}]. Here config_position is locIndex as a
        // string, "0" when missing, and ad_unit_id is "" when missing.
        val array = JSONArray()
        spaceList.forEach {
            val obj = JSONObject()
            obj.put("ad_unit_id", it.recallSourceInfo?.hapSdkParams?.adUnitId ?: "")
            obj.put("config_position", (it.locInfo?.locIndex ?: 0).toString())
            array.put(obj)
        }
        params["ad_infos"] = array.toString()
        params["status"] = REQUEST_START
        TrackEventManager.trackEvent(
            0,
            KEY_AD_REQUEST_EVENT_ID,
            params
        )
    }

    /**
     * Sends one ad_infos entry for the single space, with config_position fixed to the integer 1
     * regardless of the space's locIndex.
     */
    fun trackFetchAdDataPositionZeroStart(
        info: AdRequestInfo,
        spaceInfo: SpaceInfo
    ) {
        val params = LinkedHashMap<String, String>()
        params["area_code"] = info.areaCode
        putIfNotEmpty(params, "category_id", info.categoryId)
        putIfNotEmpty(params, "category_name", info.categoryName)
        putIfNotEmpty(params, "refresh_times", info.refreshTimes)
        params["request_id"] = info.requestId
        putIfNotEmpty(params, "refresh_mode", info.refreshMode)
        val array = JSONArray()
        val obj = JSONObject()
        obj.put("ad_unit_id", spaceInfo.recallSourceInfo?.hapSdkParams?.adUnitId ?: "")
        obj.put("config_position", 1)
        array.put(obj)
        params["ad_infos"] = array.toString()
        params["status"] = REQUEST_START
        TrackEventManager.trackEvent(
            0,
            KEY_AD_REQUEST_EVENT_ID,
            params
        )
    }

    fun trackFetchAdDataIntervalStart(
        info: AdRequestInfo,
        map: Map<SpaceInfo, List<Int>>
    ) {
        val params = LinkedHashMap<String, String>()
        params["area_code"] = info.areaCode
        putIfNotEmpty(params, "category_id", info.categoryId)
        putIfNotEmpty(params, "category_name", info.categoryName)
        putIfNotEmpty(params, "refresh_times", info.refreshTimes)
        params["request_id"] = info.requestId
        putIfNotEmpty(params, "refresh_mode", info.refreshMode)
        val array = JSONArray()
        // One entry per requested position, so a space mapped to [2, 5] yields two objects with
        // the same ad_unit_id and config_position 2 and 5; positions are numbers here, not
        // strings.
        for (spaceInfo in map.keys) {
            map[spaceInfo]?.forEach {
                val obj = JSONObject()
                obj.put("ad_unit_id", spaceInfo.recallSourceInfo?.hapSdkParams?.adUnitId ?: "")
                obj.put("config_position", it)
                array.put(obj)
            }
        }
        params["ad_infos"] = array.toString()
        params["status"] = REQUEST_START
        TrackEventManager.trackEvent(
            0,
            KEY_AD_REQUEST_EVENT_ID,
            params
        )
    }

    fun trackFetchAdDataEnd(
        info: AdRequestInfo,
        list: MutableList<AdTrackerInfo>,
        cost: String
    ) {
        // Any exception while building or sending the event is logged and dropped, so a failure is
        // never passed back to the request flow.
        try {
            val params = LinkedHashMap<String, String>()
            params["area_code"] = info.areaCode

            putIfNotEmpty(params, "category_id", info.categoryId)
            putIfNotEmpty(params, "category_name", info.categoryName)
            putIfNotEmpty(params, "refresh_times", info.refreshTimes)
            params["request_id"] = info.requestId
            putIfNotEmpty(params, "refresh_mode", info.refreshMode)
            val array = JSONArray()
            var successCount = 0
            list.forEach {
                val obj = JSONObject()
                obj.put("ad_unit_id", it.adUnitId)
                obj.put("config_position", it.configPosition)
                obj.put("duration_time", it.cost)
                obj.put("result_code", it.resultCode)
                // An entry counts as a success when its resultCode equals "0"; for example, three
                // entries with result codes "0", "2" and "1" give success_count 1 and failed_count
                // 2.
                if (it.resultCode == REQUEST_START) {
                    //成功的才有广告ID
                    obj.put("ad_request_id", it.adRequestId)
                    obj.put("ad_id", it.adId)
                    successCount++
                }
                array.put(obj)
            }
            params["ad_infos"] = array.toString()
            params["success_count"] = successCount.toString()
            params["failed_count"] = (list.size - successCount).toString()
            // cost is the duration of the whole request, while each entry's duration_time carries
            // its own cost.
            params["duration_time"] = cost
            params["status"] = REQUEST_END
            TrackEventManager.trackEvent(
                0,
                KEY_AD_REQUEST_EVENT_ID,
                params
            )
        } catch (e: Exception) {
            Logger.e(TAG, "trackFetchAdDataEnd failed")
        }
    }
}
