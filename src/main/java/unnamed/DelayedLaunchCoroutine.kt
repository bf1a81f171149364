/*
 * Suspends for 3000 ms, then switches to the main dispatcher before returning.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun DelayedUpdater.delayedLaunch() {
    delay(3000L)
    // 延时3秒后切回主线程执行
    withContext(Dispatchers.Main) {
    }
}
