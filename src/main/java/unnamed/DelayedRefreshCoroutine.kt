/*
 * Waits 250 ms, then rebinds the answer toggle; if cancelled during the wait, it skips the rebind.
 */
package unnamed

import kotlinx.coroutines.delay

private suspend fun LocalAiViewHolder.delayedRefreshCoroutine() {
    delay(250)
    bindAnswerToggle()
}
