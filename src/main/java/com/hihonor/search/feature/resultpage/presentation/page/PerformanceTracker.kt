package com.hihonor.search.feature.resultpage.presentation.page

import android.os.SystemClock
import com.hihonor.search.utils.LogUtils

/** Records the time of named points of the result page's loading, for the performance log. */
object PerformanceTracker {

    private const val TAG = "PerformanceTracker"

    /** The last time (elapsed real time, ms) each point was marked. */
    private val marks = LinkedHashMap<String, Long>()

    fun markPageMillis(point: String) {
        val now = SystemClock.elapsedRealtime()
        marks[point] = now
        LogUtils.i(TAG, "$point at $now")
    }
}
