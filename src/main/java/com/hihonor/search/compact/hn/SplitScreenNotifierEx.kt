/*
 * Listens for split-screen notifications through IHwActivityNotifierEx.call. It reads status,
 * direction, task id and avoidance distance from the Bundle, using -1 for any missing key, and
 * calls the optional callback once per non-null Bundle. The values are only logged, and the
 * callback receives no arguments.
 */
package com.hihonor.search.compact.hn

import android.annotation.SuppressLint
import android.os.Bundle
import com.hihonor.android.app.IHwActivityNotifierEx
import com.hihonor.servicecore.utils.LogUtils

/**
 * The callback is a var, so it can be replaced or cleared later. When it is null, notifications
 * are only logged.
 */
class SplitScreenNotifierEx(var callback: (() -> Unit)? = null) : IHwActivityNotifierEx() {
    companion object{
        private const val TAG = "SplitScreenNotifierEx"
        private const val KEY_STATUS = "splitScreenStatus"
        private const val KEY_DIRECTION = "splitScreenDirection"
        @SuppressLint("HardCodeDetector")
        private const val SPLIT_SCREEN_TASKID = "splitScreenTaskId"
        private const val AVOIDANCE_DISTANCE = "avoidanceDistance"
    }
    override fun call(extra: Bundle?) {
        super.call(extra)
        try {
            if (extra == null) {
                LogUtils.i(TAG, "extras is null")
                return
            }
            val state = extra.getInt(KEY_STATUS, -1)
            val direction = extra.getInt(KEY_DIRECTION, -1)
            val taskId = extra.getInt(SPLIT_SCREEN_TASKID, -1)
            val avoidanceDistance = extra.getInt(AVOIDANCE_DISTANCE, -1)
            // The callback runs before the log line. If it throws, the catch below handles it and
            // the values are never logged.
            callback?.invoke()
            LogUtils.i(
                TAG, "state change, " +
                        "state = $state, app shrunk direction = $direction, taskId = $taskId" +
                        ",avoidanceDistance=$avoidanceDistance"
            )
        } catch (e: Throwable) {
            // Every Throwable, including one from the callback, ends here with only a debug log.
            LogUtils.d(TAG, "state change, get data fail")
        }
    }
}
