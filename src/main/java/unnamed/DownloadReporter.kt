package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * Reports of the cross-device download button: the download click (with its source) and, through
 * DownloadReportListener, the download's outcome. Both go to the app's tracker under the button's
 * own event id (881301010084, tp_id H53): event_type "2" for the click that starts a download,
 * "3" for its end.
 */
object DownloadReporter {
    /** Whether the last download was started from outside a list item (the button keeps it for its reports). */
    @JvmField
    @Volatile
    var lastNotFromItem = false

    @JvmStatic
    fun reportDownloadClick(params: DownloadReportParams) {
        LogUtils.i(TAG, "reportDownloadClick taskId=${params.taskId} source=${params.source}")
        Tracking.instance.onEvent(EVENT_ID, params.toEventMap().apply { put("event_type", "2") })
    }

    @JvmStatic
    fun reportDownloadResult(params: DownloadReportParams, success: Boolean) {
        LogUtils.i(TAG, "reportDownloadResult taskId=${params.taskId} success=$success")
        Tracking.instance.onEvent(
            EVENT_ID,
            params.toEventMap().apply {
                put("event_type", "3")
                put("result", if (success) "1" else "0")
            },
        )
    }

    private const val TAG = "DownloadReporter"
    private const val EVENT_ID = "881301010084"
}
