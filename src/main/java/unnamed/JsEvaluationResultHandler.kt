package unnamed

import android.webkit.ValueCallback
import com.hihonor.search.utils.LogUtils

/**
 * Results of the scripts WebViewTracker runs in the page, by kind: 0 the status notification
 * ('not function' when the page has no callback), 2 window.devicePixelRatio, kept by the tracker.
 */
class JsEvaluationResultHandler(
    private val tracker: WebViewTracker,
    private val event: String,
    private val kind: Int,
) : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        when (kind) {
            2 -> value?.trim('"')?.toFloatOrNull()?.let { tracker.devicePixelRatio = it }
            else -> LogUtils.i("WebViewTracker", "$event status notified: $value")
        }
    }
}
