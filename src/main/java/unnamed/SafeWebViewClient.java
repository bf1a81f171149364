/*
 * Handles a WebView render process crash by logging it and reloading a retry URL. The URL comes
 * from the supplier passed to the constructor, and the default constructor uses a
 * UiConfigProvider. The reload is posted to the WebView only when that URL is non-blank and a
 * WebView was given.
 */
package unnamed;

import kotlin.text.StringsKt;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSWebViewClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public class SafeWebViewClient extends NBSWebViewClient {
    public static final int DEFAULT_FLAG = 0;
    public final Function0 retryUrl;

    public SafeWebViewClient() {
        this(new UiConfigProvider(11));
    }
    public SafeWebViewClient(Function0 retryUrl) {
        super();
        Intrinsics.checkNotNullParameter(retryUrl, "retryUrl");
        this.retryUrl = retryUrl;
    }
    @Override
    public final boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        LogUtils.INSTANCE.e("SafeWebViewClient", "WebView native crash");
        String str = (String) this.retryUrl.invoke();
        // A null or blank URL, or a null WebView, skips the retry, but the crash still counts as
        // handled.
        if (!(str == null || StringsKt.isBlank(str)) && webView != null) {
            webView.post(new MultiTaskRunnable(12, webView, str));
        }
        // Returning true tells the WebView framework the app dealt with the dead renderer, so the
        // app process is not terminated.
        return true;
    }
}
