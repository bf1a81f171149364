package unnamed;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.BasePermissionActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * BasePermissionActivity's page callbacks (as ServiceCenterActivity's PrivacyWebClient): a finished
 * page is marked, a main-frame load error shows the error state, an HTTP or SSL error of the shown
 * page refreshes the notice state. Links load in the page itself: this base keeps none of the
 * sibling's special link addresses.
 */
public final class ActivityWebClient extends SafeWebViewClient {
    public final BasePermissionActivity activity;

    public ActivityWebClient(BasePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        LogUtils.INSTANCE.i("BasePermissionActivity", "onPageFinished");
        super.onPageFinished(webView, url);
        this.activity.pageFinished = true;
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        if (request != null && !request.isForMainFrame()) {
            return;
        }
        this.activity.getBaseViewModel().dispatch(DefaultSingleton2.INSTANCE);
        this.activity.pageError = true;
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
        super.onReceivedHttpError(webView, request, response);
        if (request != null && request.isForMainFrame()) {
            BasePermissionActivity.updateNoticeState(this.activity);
        }
    }

    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(webView, handler, error);
        if (Intrinsics.areEqual(webView != null ? webView.getUrl() : null, error != null ? error.getUrl() : null)) {
            BasePermissionActivity.updateNoticeState(this.activity);
        }
    }
}
