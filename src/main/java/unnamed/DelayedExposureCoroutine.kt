/*
 * Waits 274 ms, then animates item index, skipping everything if the flag is already set.
 */
package unnamed

import kotlinx.coroutines.delay

class DelayedExposureCoroutine(
    private val flag: BoolHolder,
    private val animator: HomeAnimator,
    private val index: Int
) {
    suspend fun run() {
        if (flag.value) return
        delay(274)
        animator.animateItem(index)
    }
}
