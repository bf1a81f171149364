package com.hihonor.feed.videoplay.utils

import java.util.Locale

/** Play times as the video bars show them: "mm:ss", or "h:mm:ss" from one hour on. */
object TimeUtils {

    fun time2String(timeMs: Long): String {
        val totalSeconds = (timeMs.coerceAtLeast(0L) / 1000)
        val hours = totalSeconds / 3600
        val minutes = totalSeconds / 60 % 60
        val seconds = totalSeconds % 60
        return if (hours > 0) {
            String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, seconds)
        } else {
            String.format(Locale.ROOT, "%02d:%02d", minutes, seconds)
        }
    }
}
