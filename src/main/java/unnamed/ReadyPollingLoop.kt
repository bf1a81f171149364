/*
 * Suspends, checking CardClientHolder.ready every 100 ms; once ready, it runs callback, clears
 * readyCallback and returns, and it stops on cancellation.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive

/**
 * 每100毫秒检查一次是否就绪，就绪后执行回调并清空等待中的回调
 */
suspend fun CoroutineScope.readyPollingLoop(callback: () -> Unit) {
    while (true) {
        this.coroutineContext.ensureActive()
        if (CardClientHolder.ready) {
            callback()
            CardClientHolder.readyCallback = null
            return
        }
        delay(100)
    }
}
