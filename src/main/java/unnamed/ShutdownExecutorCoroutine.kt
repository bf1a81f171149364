package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.delay

internal class ShutdownExecutorCoroutine {
    /**
     * Shuts the layout executor down 15 s after start, so work queued in that window still runs.
     */
    suspend fun run(): Unit {
        delay(15000L)
        ExecutorHolder.EXECUTOR.shutdown()
        LogUtils.i("AsyncLayoutLoader", "close")
    }
}
