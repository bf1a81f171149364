package unnamed

import com.hihonor.search.utils.LogUtils

/**
 * The home page's usage session: started when the page is created or entered again, stopped when it
 * is destroyed; stop logs how long the session lasted.
 */
object SessionMonitor {
    @Volatile
    var startTime = 0L
        private set

    @JvmStatic
    fun start() {
        if (startTime == 0L) startTime = System.currentTimeMillis()
    }

    @JvmStatic
    fun stop() {
        val begin = startTime
        startTime = 0L
        if (begin != 0L) LogUtils.i("SessionMonitor", "session ${System.currentTimeMillis() - begin} ms")
    }
}
