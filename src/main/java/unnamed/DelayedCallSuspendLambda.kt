/*
 * Launches a coroutine that waits 100 ms, then asks the focus handler to request focus.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun FocusHandler.delayedCall(scope: CoroutineScope) {
    scope.launch {
        delay(100)
        this@delayedCall.requestFocus()
    }
}
