/*
 * Suspends until 700 ms after startTimeMillis; with 250 ms already elapsed it waits 450 ms, and
 * past 700 ms it waits 0.
 */
package unnamed

import kotlinx.coroutines.delay

class SplashDelay(private val startTimeMillis: Long) {
    suspend fun run() {
        // 从 startTimeMillis 起算，补足到 700 毫秒
        val elapsedTime = System.currentTimeMillis() - startTimeMillis
        val delayTime = maxOf(0L, 700L - elapsedTime)
        delay(delayTime)
    }
}
