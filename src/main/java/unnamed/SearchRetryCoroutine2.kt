/*
 * Loads a value on the IO dispatcher and stores it in the shared holder, so code holding the same
 * reference can read it. It then initializes four analytics trackers with that value, in order.
 */
package unnamed

import java.util.Objects

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRetryCoroutine2(private val holder: Ref.ObjectRef<Any?>, private val tracker: Tracker2) {
    suspend fun run() {
        holder.element = withContext(
            Dispatchers.IO,
            TrackerValueLoader(2, null) as suspend CoroutineScope.() -> Any?,
        )
        Objects.toString(holder.element)
        // Each cast to String throws if the loaded value is null or not a string, and any trackers
        // after the failing cast are not initialized.
        BaseHiAnalyticsTracker.initSdk(tracker.first as BaseHiAnalyticsTracker, holder.element as String)
        BaseHiAnalyticsTracker.initSdk(tracker.second as BaseHiAnalyticsTracker, holder.element as String)
        BaseHiAnalyticsTracker.initSdk(tracker.third as BaseHiAnalyticsTracker, holder.element as String)
        BaseHiAnalyticsTracker.initSdk(tracker.fourth as BaseHiAnalyticsTracker, holder.element as String)
    }
}
