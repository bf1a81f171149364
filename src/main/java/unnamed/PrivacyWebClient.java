/*
 * WebView client for the privacy page shown in a ServiceCenterActivity; it logs each page event
 * and writes load and error results back to that activity. Main-frame load errors dispatch an
 * event to the view model and mark the page as loaded. Main-frame HTTP errors, and SSL errors on
 * the current URL, update the notice state. Link clicks are routed by URL prefix, with each prefix
 * read from a field of the activity, to a system activity, a settings action, an external viewer,
 * PrivacyDefaultActivity, or any app that can view the URL.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import kotlin.text.StringsKt;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.hihonor.search.feature.privacyprotocol.presentation.ui.PrivacyDefaultActivity;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.ActivityUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PrivacyWebClient extends SafeWebViewClient {
    public final ServiceCenterActivity activity;

    public PrivacyWebClient(ServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        LogUtils.INSTANCE.i("BasePermissionActivity", "onPageFinished");
        super.onPageFinished(webView, str);
        // Sets errorShown each time a page finishes loading.
        this.activity.errorShown = true;
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        LogUtils.INSTANCE.i("BasePermissionActivity", "onPageStarted");
        super.onPageStarted(webView, str, bitmap);
    }

    @Override
    public final void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        LogUtils.INSTANCE.i("BasePermissionActivity", "onReceivedError isForMainFrame : " + (webResourceRequest != null ? Boolean.valueOf(webResourceRequest.isForMainFrame()) : null));
        // A null request is handled like a main-frame error; only a request known to be for a
        // subresource returns early.
        if (webResourceRequest != null && !webResourceRequest.isForMainFrame()) {
            return;
        }
        ServiceCenterActivity serviceCenterActivity = this.activity;
        serviceCenterActivity.getBaseViewModel().dispatch(DefaultSingleton2.INSTANCE);
        // Marks the page as loaded even though it failed, after the view model has received the
        // event.
        serviceCenterActivity.hasLoadedPage = true;
    }

    @Override
    public final void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
        super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.w("BasePermissionActivity", "onReceivedHttpError isForMainFrame=" + (webResourceRequest != null ? Boolean.valueOf(webResourceRequest.isForMainFrame()) : null));
        StringBuilder sb = new StringBuilder("onReceivedHttpError ");
        sb.append(webView != null ? webView.getUrl() : null);
        sb.append(", ");
        sb.append(webResourceRequest != null ? webResourceRequest.getUrl() : null);
        logUtils.specialLog("BasePermissionActivity", sb.toString());
        // Only main-frame HTTP errors change the notice state; subresource failures are only
        // logged.
        if (webResourceRequest != null && webResourceRequest.isForMainFrame()) {
            ServiceCenterActivity.updateNoticeState(this.activity);
        }
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        super.onReceivedSslError(webView, sslErrorHandler, sslError);
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.w("BasePermissionActivity", "onReceivedSslError");
        logUtils.specialLog("BasePermissionActivity", "onReceivedSslError " + (webView != null ? webView.getUrl() : null) + ", " + (sslError != null ? sslError.getUrl() : null));
        // Compares the page URL with the URL that failed, so an SSL error on another resource is
        // only logged; two null URLs also count as equal.
        if (Intrinsics.areEqual(webView != null ? webView.getUrl() : null, sslError != null ? sslError.getUrl() : null)) {
            ServiceCenterActivity.updateNoticeState(this.activity);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String str) {
        // url must be non-null, or this throws before anything is logged.
        Intrinsics.checkNotNullParameter(str, "url");
        LogUtils.INSTANCE.specialLog("shouldOverrideUrlLoading url %s", str);
        ServiceCenterActivity activity = this.activity;
        // Once data has loaded and NetworkStateManager refuses access, every click is consumed and
        // an event is dispatched instead of navigating.
        if (activity.dataLoaded && !NetworkStateManager.instance.isAllowed(false)) {
            activity.getBaseViewModel().dispatch(DefaultInstance.INSTANCE);
            return true;
        }
        // Prefixes are tested in this order and the first match wins, so a URL that matches
        // several prefixes takes the earliest branch.
        if (StringsKt.startsWith(str, activity.cacheKey, false)) {
            Intent intent = new Intent();
            // The target class name comes from the device delegate; if no such activity exists,
            // the error is logged and the click is still consumed.
            intent.setClassName("com.hihonor.systemmanager", DeviceHelperDelegate.instance.delegate.dataPrivacyActivityName());
            try {
                ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, this.activity, 0, 0, 0, false, false, null, null, null, 924);
            } catch (ActivityNotFoundException e) {
                LogUtils.INSTANCE.i("checkmore start error:%S", e.getMessage());
            }
        } else {
            if (StringsKt.startsWith(str, activity.lastTitle, false)) {
                Intent intent2 = new Intent();
                // A failed launch is logged, and the click counts as handled either way.
                intent2.setAction("com.android.settings.action.OAID_SETTINGS");
                try {
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent2, this.activity, 0, 0, 0, false, false, null, null, null, 924);
                    return true;
                } catch (ActivityNotFoundException e2) {
                    LogUtils.INSTANCE.i("checkmore start error:%S", e2.getMessage());
                    return true;
                }
            }
            if (StringsKt.startsWith(str, activity.extraParams, false)) {
                LogUtils.INSTANCE.i("BasePermissionActivity", "baidu privacy clicked");
                // The intent opens the stored extraParams address rather than the clicked URL; any
                // launch failure is logged and the click is still consumed.
                Intent intent3 = new Intent("android.intent.action.VIEW", Uri.parse(activity.extraParams));
                try {
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent3, this.activity, 0, 0, 0, false, false, null, null, null, 924);
                } catch (Exception e3) {
                    LogUtils.INSTANCE.i("BasePermissionActivity", "http baidu privacy start error:%s", new Object[]{e3.getMessage()});
                }
                return true;
            }
            // These three prefixes open the clicked URL inside PrivacyDefaultActivity through the
            // intent_personal_url extra; with no pageState, returning false lets the WebView load
            // the URL itself.
            if (StringsKt.startsWith(str, activity.lastUrl, false) || StringsKt.startsWith(str, activity.lastError, false) || StringsKt.startsWith(str, activity.pageTag, false)) {
                PageState2 pageState = activity.pageState;
                if (pageState != null) {
                    Intent intent4 = new Intent();
                    intent4.putExtra("intent_personal_url", str);
                    intent4.setClass(pageState.activity, PrivacyDefaultActivity.class);
                    ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent4, pageState.activity, 0, 0, 0, false, false, null, null, null, 924);
                    return true;
                }
                return false;
            } else {
                // Any other URL goes to an outside viewer through startActivitySafely, and
                // returning true keeps the WebView from loading it.
                ActivityUtilsKt.startActivitySafely(activity, new Intent("android.intent.action.VIEW", Uri.parse(str)));
            }
            return true;
        }
        return true;
    }
}
