/*
 * Builds string-keyed parameter maps for Google ad clicks, displays, exposures, fetch results,
 * errors and batch summaries, and sends them through the shared tracker under a fixed event id per
 * method. Each reporting method reads Tracking.tracker when it is called, fills a map from
 * GoogleAdData or from its arguments, adds the tp_id-dependent keys, and then calls reportEvent
 * once. bindAdExposure is different: it calls no reportEvent and instead writes the same kind of
 * fields into the exposure data attached to a view. The object keeps no state of its own, so
 * SearchTrackUtil.trackDisabled and the tracker's webReqId are read fresh on every call.
 */
package unnamed

import android.os.SystemClock

import com.hihonor.search.HnSearchApplication
import com.hihonor.search.feature.mainpage.presentation.floor.ads.AdError
import com.hihonor.search.feature.mainpage.presentation.floor.ads.GoogleAdData
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity
import com.hihonor.search.widget.exposure.IExposureDatas
import com.hihonor.search.widget.exposure.exposureData
import com.hihonor.search.widget.exposure.findExposureView
import com.hihonor.search.widget.exposure.view.ExposureConstraintLayout

/**
 * Every report built here with tp_id "H02" also gets the tracker's web_req_id. When SearchTrackUtil.trackDisabled
 * is set, it also gets sub_tp_id "H29".
 */
object AdReportLogger {
    /**
     * Reports a single ad click, where app_name falls back to an empty string when iconAd is null
     * and click_type is always "0". Numeric arguments are sent as decimal strings, so adPosition 3
     * becomes "3".
     */
    fun reportAdClick(
        googleAdData: GoogleAdData,
        adPosition: Int,
        itemCount: Int,
        tpId: String,
    ) {
        val tracker = Tracking.tracker
        val map =
            mutableMapOf(
                "tp_id" to tpId,
                "app_name" to (googleAdData.iconAd?.headline ?: ""),
                "item_pos" to adPosition.toString(),
                "item_count" to itemCount.toString(),
                "req_id" to googleAdData.reqId,
                "click_type" to "0",
                "ad_unit_id" to googleAdData.adUnitId,
                "ad_position" to googleAdData.adPosition,
                "batch_req_id" to googleAdData.batchReqId,
                "batch_idx" to googleAdData.batchIndex.toString(),
            )
                .apply {
                    // The match is exact and case-sensitive, so any other tp_id gets neither extra
                    // key even when tracking is disabled.
                    if (tpId == "H02") {
                        this["web_req_id"] = tracker.webReqId
                        if (SearchTrackUtil.trackDisabled) {
                            this["sub_tp_id"] = "H29"
                        }
                    }
                }
        // Click events go out under their own event id; the display and exposure paths use
        // different ids.
        tracker.reportEvent("881307150002", map)
    }

    /**
     * Reports an ad display with the same ad fields as a click, except that click_type is absent
     * and module_name is always "25".
     */
    fun reportAdDisplay(
        googleAdData: GoogleAdData,
        adPosition: Int,
        itemCount: Int,
        tpId: String,
    ) {
        val tracker = Tracking.tracker
        val map =
            mutableMapOf(
                "tp_id" to tpId,
                "module_name" to "25",
                "app_name" to (googleAdData.iconAd?.headline ?: ""),
                "item_pos" to adPosition.toString(),
                "item_count" to itemCount.toString(),
                "req_id" to googleAdData.reqId,
                "ad_unit_id" to googleAdData.adUnitId,
                "ad_position" to googleAdData.adPosition,
                "batch_req_id" to googleAdData.batchReqId,
                "batch_idx" to googleAdData.batchIndex.toString(),
            )
                .apply {
                    if (tpId == "H02") {
                        this["web_req_id"] = tracker.webReqId
                        if (SearchTrackUtil.trackDisabled) {
                            this["sub_tp_id"] = "H29"
                        }
                    }
                }
        tracker.reportEvent("881307150031", map)
    }

    /**
     * Lets Java callers reach this as a static method on AdReportLogger.
     */
    @JvmStatic
    fun bindAdExposure(
        rootView: ExposureConstraintLayout,
        googleAdData: GoogleAdData,
        adPosition: Int,
        itemCount: Int,
        tpId: String,
    ): IExposureDatas? {
        val tracker = Tracking.tracker
        // When the view yields no exposure data, the method returns null and binds nothing.
        val exposure = rootView.findExposureView().exposureData()
        // apply returns the same IExposureDatas it was given, so the caller receives the object
        // whose map has been filled below.
        return exposure?.apply {
            // Scan type 2 and effective type 256, at the configured display ratio. The extra keys
            // below are written into the map this returns.
            val map =
                bindExposureData(
                    eventId = "881307150001",
                    data = googleAdData,
                    status = ExposureStatusHelper,
                    mapData = ExposureMapUpdater(0),
                    type = 2,
                    effectiveType = 256,
                    areaPercent = AppConfig.instance.swItemExposurePixel,
                )
            // These keys are written after bindExposureData returns, so they replace any values
            // with the same keys that the bind call put in the map.
            map["tp_id"] = tpId
            map["app_name"] = googleAdData.iconAd?.headline ?: ""
            map["item_pos"] = adPosition.toString()
            map["item_count"] = itemCount.toString()
            map["req_id"] = googleAdData.reqId
            map["ad_unit_id"] = googleAdData.adUnitId
            map["ad_position"] = googleAdData.adPosition
            map["batch_req_id"] = googleAdData.batchReqId
            map["batch_idx"] = googleAdData.batchIndex.toString()

            if (tpId == "H02") {
                map["web_req_id"] = tracker.webReqId
                if (SearchTrackUtil.trackDisabled) {
                    map["sub_tp_id"] = "H29"
                }
            }
        }
    }

    /**
     * Reports the outcome of one ad fetch, using opposite codes in two places: on success
     * interface_status is "0" and is_success is "0", and on failure interface_status carries the
     * error code and is_success is "1". interface_time is the time elapsed since requestTime, so
     * requestTime has to come from SystemClock.elapsedRealtime. For example, a requestTime of 1000
     * read at 1350 gives "350". The webReqId argument goes into app_name, which is separate from
     * the tracker's web_req_id added for "H02".
     */
    fun reportAdFetchResult(
        tpId: String,
        reqId: String,
        adUnitId: String,
        isSuccess: Boolean,
        adPosition: String,
        requestTime: Long,
        error: AdError,
        moduleName: String,
        webReqId: String,
        batchReqId: String,
        batchIndex: Int,
    ) {
        val tracker = Tracking.tracker
        val map =
            mutableMapOf(
                "interface_name" to "hnGoogleAdFetch",
                "tp_id" to tpId,
                "interface_status" to if (isSuccess) "0" else error.errorCode,
                "interface_time" to (SystemClock.elapsedRealtime() - requestTime).toString(),
                "interface_msg" to if (isSuccess) "" else error.errorMsg,
                "req_id" to reqId,
                "ad_size" to if (isSuccess) "1" else "0",
                "ad_position" to adPosition,
                "is_success" to if (isSuccess) "0" else "1",
                "ad_unit_id" to adUnitId,
                "module_name" to moduleName,
                "app_name" to webReqId,
                "batch_req_id" to batchReqId,
                "batch_idx" to batchIndex.toString(),
            )
                .apply {
                    if (tpId == "H02") {
                        this["web_req_id"] = tracker.webReqId
                        if (SearchTrackUtil.trackDisabled) {
                            this["sub_tp_id"] = "H29"
                        }
                    }
                }
        tracker.reportEvent("881301136", map)
    }

    /**
     * The message varargs are read by position: index 0 is req_id, 1 is batch_req_id and 2 is
     * batch_idx. A missing entry or a null entry becomes "". error_msg joins adPosition and
     * appName with "|", so "5" and "" give "5|".
     */
    fun reportAdError(
        tpId: String,
        adPosition: String,
        moduleName: String,
        appName: String,
        vararg message: String?,
    ) {
        val tracker = Tracking.tracker
        val map =
            mutableMapOf(
                "tp_id" to tpId,
                "error_type" to "32",
                "error_msg" to "$adPosition|$appName",
                "req_id" to (message.getOrElse(0) { "" } ?: ""),
                "module_name" to moduleName,
                "batch_req_id" to (message.getOrElse(1) { "" } ?: ""),
                "batch_idx" to (message.getOrElse(2) { "" } ?: ""),
            )
                .apply {
                    if (tpId == "H02") {
                        this["web_req_id"] = tracker.webReqId
                        if (SearchTrackUtil.trackDisabled) {
                            this["sub_tp_id"] = "H29"
                        }
                    }
                }
        tracker.reportEvent("881301176", map)
    }

    /**
     * The messages varargs are read by position as req_num, total_num, show_num and
     * show_total_num, and a missing entry becomes "". msg records whether the app is in the
     * foreground and which home page is being shown.
     */
    fun reportAdBatchResult(
        tpId: String,
        moduleName: String,
        batchReqId: String,
        batchIndex: Int,
        vararg messages: String,
    ) {
        //非麦克风 增加 模块名称，页面id，激活态正整数
        val homeActivity = ActivityStack.findHomeActivity()
        // The result is null when no home activity is found or it is not a HomeActivity, and that
        // case falls through to the empty pair.
        val showPosition = (homeActivity as? HomeActivity)?.showPosition
        val (pageTpId, subTpId) = when (showPosition) {
            0 -> "H00" to ""
            2 -> "H02" to ""
            4 -> "H02" to "H29"
            else -> "" to ""
        }
        // The default "1" changes to "0" only when the static field is read without an error and
        // is false. Any reflection failure leaves "1".
        var isAppResume = "1"
        try {
            HnSearchApplication::class.java.getDeclaredField("isAppInForeground").apply {
                isAccessible = true
            }.getBoolean(null).takeIf { !it }?.let {
                isAppResume = "0"
            }
        } catch (e: Throwable) {
            // keep the default when the field can't be read
        }
        // Empty page ids are skipped. For example, the background app at showPosition 4 gives
        // "0|H02|H29", while the foreground app with no known position gives just "1".
        val locationMsg = mutableListOf<String>().apply {
            add(isAppResume)
            if (pageTpId.isNotEmpty()) {
                add(pageTpId)
            }
            if (subTpId.isNotEmpty()) {
                add(subTpId)
            }
        }.joinToString("|")
        val tracker = Tracking.tracker
        val map =
            mutableMapOf(
                "tp_id" to tpId,
                "module_name" to moduleName,
                "batch_req_id" to batchReqId,
                "batch_idx" to batchIndex.toString(),
                "req_num" to (messages.getOrNull(0) ?: ""),
                "total_num" to (messages.getOrNull(1) ?: ""),
                "show_num" to (messages.getOrNull(2) ?: ""),
                "show_total_num" to (messages.getOrNull(3) ?: ""),
                "msg" to locationMsg,
            )
                .apply {
                    if (tpId == "H02") {
                        this["web_req_id"] = tracker.webReqId
                        if (SearchTrackUtil.trackDisabled) {
                            this["sub_tp_id"] = "H29"
                        }
                    }
                }
        tracker.reportEvent("881307150023", map)
    }
}
