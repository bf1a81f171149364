package unnamed

import android.os.SystemClock

/**
 * Drops repeated starts of one action: singleClick(interval, tag) is true when the action named tag
 * was not let through in the last interval milliseconds (PrivacyLifecycle.enterWelcomePage).
 */
object ClickUtils {
    private val lastTimes = HashMap<String, Long>()

    @JvmStatic
    @Synchronized
    fun singleClick(interval: Long, tag: String): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[tag]
        if (last != null && now - last < interval) {
            return false
        }
        lastTimes[tag] = now
        return true
    }
}
