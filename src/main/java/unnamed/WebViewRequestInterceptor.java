/*
 * Hooks WebView resource requests. Each request with a URL starts a coroutine. A response may then
 * come from a configured WebResourceInterceptor or, if a flag is on, from a second routine.
 * Returning null lets the WebView load the resource itself.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import kotlinx.coroutines.CoroutineScope;

public final class WebViewRequestInterceptor extends ads_mobile_sdk.yu0 {

    public WebViewRequestInterceptor(
            AdRequestSource adRequestSource,
            ads_mobile_sdk.pu0 impressionDetector,
            CoroutineScope scope,
            ads_mobile_sdk.st0 eventStorage,
            ads_mobile_sdk.w5 clock,
            ads_mobile_sdk.ap0 flagsConfigReader) {
        super(
                adRequestSource,
                impressionDetector,
                scope,
                eventStorage,
                clock,
                flagsConfigReader);
    }

    /**
     * Intercepts WebView resource load requests to process and potentially modify content.
     *
     * @param view The WebView that is initiating the request.
     * @param request The details of the resource being requested.
     * @return The response to use, or null to let the WebView load the resource itself.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri requestUri;
        if (request != null) {
            requestUri = request.getUrl();
        } else {
            requestUri = null;
        }
        // A null request, or one without a URL, is left to the WebView.
        if (requestUri == null) {
            return null;
        }
        // The launched coroutine is not awaited, so it runs alongside the rest of this method.
        CoroutineLauncher.launch(
                this.c, null, null, new ads_mobile_sdk.zu0(this, requestUri, request, null), 3);
        WebResourceInterceptor interceptor = this.n;
        EmptyCoroutineContext context = EmptyCoroutineContext.INSTANCE;
        WebResourceResponse externalReportResponse;
        // Waits for the bv0 routine's result before continuing; a non-null result takes priority
        // over everything below.
        if (interceptor != null) {
            externalReportResponse = (WebResourceResponse) CoroutineLauncher.runBlocking(
                    context, new ads_mobile_sdk.bv0(interceptor, this, request, null));
        } else {
            externalReportResponse = null;
        }

        if (externalReportResponse != null) {
            return externalReportResponse;
        }

        // The flag defaults to false, so without configuration the method ends with null.
        boolean shouldDetectClickFromRequests =
                (Boolean) f.a(
                        "gads_analytics_events_via_webview_requests",
                        Boolean.FALSE,
                        ads_mobile_sdk.ap0.l);

        // When enabled, the av0 routine's result is returned as is, which may be null.
        if (shouldDetectClickFromRequests) {
            return (WebResourceResponse) CoroutineLauncher.runBlocking(
                    context, new ads_mobile_sdk.av0(this, request, null));
        }
        return null;
    }
}
