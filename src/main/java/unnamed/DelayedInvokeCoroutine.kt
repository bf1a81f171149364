/*
 * Waits remainingTime milliseconds when positive, then runs runnable only if the scope is still
 * active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend inline fun CoroutineScope.delayedInvoke(
    remainingTime: Long,
    crossinline runnable: () -> Unit,
) {
    if (remainingTime > 0) {
        delay(remainingTime)
    }
    if (isActive) {
        runnable()
    }
}
