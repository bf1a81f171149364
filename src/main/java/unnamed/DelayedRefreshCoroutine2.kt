/*
 * Waits 100 ms, then hides the holder's cover.
 */
package unnamed

import kotlinx.coroutines.delay

suspend fun DelayedRefresh2(holder: HomeFeedItemHolder2) {
    delay(100)
    holder.hideCover()
}
