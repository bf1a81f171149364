/*
 * Refreshes the web view's colour twice, 200 ms and then 500 ms in, after scheduling a script
 * check.
 */
package unnamed

import kotlinx.coroutines.delay

internal class DelayedPostAction(private val owner: WebpageStrategy2) {
    suspend fun run() {
        owner.scriptHandler?.scheduleCheck(2000L)
        delay(200)
        WebpageStrategy2.updateWebViewColor(owner)
        delay(300)
        WebpageStrategy2.updateWebViewColor(owner)
    }
}
