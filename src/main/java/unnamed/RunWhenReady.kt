@file:JvmName("RunWhenReady")

package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs block on the main thread once the work already queued there is done (used by
 * GlobalSearchGestureService.onDestroy, its caller, which unregisters the page this way after it
 * has cleared its own fields). The owner is the caller's; the main thread needs none.
 */
fun runWhenReady(owner: Any, block: () -> Unit) {
    Handler(Looper.getMainLooper()).post(block)
}
