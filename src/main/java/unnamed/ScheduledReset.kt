/*
 * Deletes the push token for key, waits 500 ms, then calls PushManager.initialize(true).
 */
package unnamed

import kotlinx.coroutines.delay

internal class ScheduledReset(private val key: String) {
    suspend fun run() {
        PushManager.deleteToken(key)
        delay(500L)
        PushManager.initialize(true)
    }
}
