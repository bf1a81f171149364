package unnamed

import android.annotation.SuppressLint

/**
 * Formats a video duration given in milliseconds as "mm:ss", or "hh:mm:ss" from one hour up; an
 * empty, missing or unparsable duration gives "". The feed cards (home feed, channel cover) show it.
 */
object TimeFormatUtils {
    @SuppressLint("NumberDetector")
    @JvmStatic
    fun formatDuration(duration: String?): String {
        var formatDuration = ""
        if (duration != null && duration.isNotEmpty()) {
            try {
                // Input is milliseconds and the remainder is truncated, so "90500" gives 90 s,
                // which is 1 min 30 s and formats as "01:30".
                val durationSecond = duration.toLong() / 1000
                val hour = durationSecond / 3600
                val minus = durationSecond % 3600
                val minute = minus / 60
                val seconds = minus % 60
                val sb = StringBuilder()
                // Hours are omitted when zero, so the result is "mm:ss" under an hour and
                // "hh:mm:ss" from one hour up, e.g. 3725000 ms gives "01:02:05".
                if (hour == 0L) {
                    sb.append("")
                } else if (hour in 1..9) {
                    sb.append("0").append(hour).append(":")
                } else {
                    sb.append(hour).append(":")
                }
                if (minute in 0..9) {
                    sb.append("0").append(minute).append(":")
                } else {
                    sb.append(minute).append(":")
                }
                if (seconds in 0..9) {
                    sb.append("0").append(seconds)
                } else {
                    sb.append(seconds)
                }
                formatDuration = sb.toString()
            } catch (throwable: Throwable) {
                formatDuration = ""
            }
        }
        return formatDuration
    }
}
