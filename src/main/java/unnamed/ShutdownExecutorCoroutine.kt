/*
 * Shuts down the shared ExecutorHolder3 executor 15 s after the coroutine starts, then logs the
 * close.
 */
package unnamed

import com.hihonor.search.utils.LogUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class ShutdownExecutorCoroutine {
    suspend fun run(): Unit {
        // Cancelling during this wait skips the shutdown.
        delay(15000L)
        ExecutorHolder3.executor.shutdown()
        LogUtils.i("AsyncLayoutLoader", "close")
    }

    companion object {
        /** The shutdown as the coroutine block AsyncLayoutLoader.restartPrefetch launches. */
        @JvmStatic
        fun block(): suspend CoroutineScope.() -> Unit = { ShutdownExecutorCoroutine().run() }
    }
}
