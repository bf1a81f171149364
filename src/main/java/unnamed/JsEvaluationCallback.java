/*
 * Receives the result of an earlier JavaScript evaluation in a WebView. When that result shows the
 * page has no loader function yet, it injects a bootstrap script, and that script's result goes to
 * a JsEvaluationResultHandler built from the same bridge and event.
 */
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class JsEvaluationCallback implements ValueCallback {

    public final WebViewTracker bridge;
    public final String event;
    public final WebView webView;

    public JsEvaluationCallback(WebViewTracker bridge, String event, WebView webView) {
        this.bridge = bridge;
        this.event = event;
        this.webView = webView;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        WebView webView = this.webView;
        // evaluateJavascript delivers its result JSON-encoded, so a string value arrives with its
        // surrounding quotes, as in the literal compared below.
        String str = (String) obj;
        WebViewTracker bridge = this.bridge;
        String event = this.event;
        LogUtils utils = LogUtils.INSTANCE;
        bridge.getTpId();
        // The page has no loader function yet, so inject the bootstrap script
        if (Intrinsics.areEqual(str, "\"not function\"")) {
            try {
                // The script defines the loader function only if it is missing. It then reports
                // DOM readiness through the page's Android interface: with code 2 if the document
                // is already interactive or complete, otherwise with code 1 once DOMContentLoaded
                // fires. The script evaluates to "add", or to "have" when the function already
                // existed.
                webView.evaluateJavascript("if (typeof window.honorSearchFuncLoaded === 'undefined') {\n    window.honorSearchFuncLoaded = function (str) {\n    }\n    if (document.readyState === 'interactive' || document.readyState === 'complete') {\n        HonorSearchAndroid.domContentLoaded(2, window.devicePixelRatio, document.URL, document.readyState)\n    } else {\n        document.addEventListener('DOMContentLoaded', function () {\n            HonorSearchAndroid.domContentLoaded(1, window.devicePixelRatio, document.URL, document.readyState)\n        })\n    }\n    \"add\"\n} else {\n    \"have\"\n}",
                        new JsEvaluationResultHandler(bridge, event, 1));
            } catch (Throwable e) {
                // An exception from the evaluation call is wrapped in a failure value and not
                // rethrown, so the callback never throws from here.
                ResultKt.createFailure(e);
            }
        }
    }
}
