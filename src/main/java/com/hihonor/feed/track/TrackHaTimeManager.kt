/*
 * Fills default columns into a caller's map, then runs the reporting callback only when
 * performance reporting is enabled and DeviceUtils.TEV is non-empty; otherwise the filled map is
 * only logged.
 */
package com.hihonor.feed.track

import com.hihonor.feed.track.util.BuildConfigEx
import com.hihonor.feed.track.util.TrackerUtils
import com.hihonor.servicecore.utils.DeviceUtils
import com.hihonor.servicecore.utils.Logger

object TrackHaTimeManager {
    private const val TAG = "TrackHaTimeManager";

    fun trackLoadTime(map: LinkedHashMap<String, String>, callBack: () -> Unit) {
        trackTimeEvent(map, callBack)
    }

    /**
     * Mutates columnInfo in place so the callback sees it: id, p and s keep any caller values,
     * while t is always overwritten.
     */
    private fun trackTimeEvent(columnInfo: LinkedHashMap<String, String>, r: () -> Unit) {
        if (!columnInfo.containsKey("id")) {
            columnInfo["id"] = "100000022"
        }

        // p 为 成品名 s 为子产品名
        if (!columnInfo.containsKey("p")) {
            columnInfo["p"] = "hiboard"
        }
        if (!columnInfo.containsKey("s")) {
            columnInfo["s"] = "hiboard"
        }

        // 取当前时区时间
        columnInfo["t"] = TrackerUtils.getTimeZoneNowDate().toString()

        Logger.d(TAG, "trackTimeEvent:%s", columnInfo)
        // 主动上报关闭时或者 ha 不存在，则不上报
        if (BuildConfigEx.enableReportPerformance && DeviceUtils.TEV.isNotEmpty()) {
            r()
        }
    }
}
