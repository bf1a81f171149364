package unnamed

import android.view.View

/**
 * A report's parameters in the `"key" to value` form (used by HotAppRecommendVH's tip exposure).
 */
class TrackingMap : LinkedHashMap<String, Any?>() {
    infix fun String.to(value: Any?) {
        put(this, value)
    }
}

fun tracking(block: TrackingMap.() -> Unit): LinkedHashMap<String, Any?> = TrackingMap().apply(block)

/**
 * Reports the exposure of this view's content as [eventId] with [data]; the caller calls it once,
 * when the content is shown (its one-shot exposure flag consumed).
 */
fun View.setReportExposureData(eventId: String, data: Map<String, Any?>) {
    Tracking.tracker.report(eventId, data)
}
