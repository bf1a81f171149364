/*
 * Web client for ServiceCenterActivity. On each received title it logs the title and decides
 * whether to clear the page state.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hihonor.search.utils.LogUtils;

import kotlin.text.StringsKt;

public final class PermissionWebChromeClient extends WebChromeClient {
    public final ServiceCenterActivity activity;

    public PermissionWebChromeClient(ServiceCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("BasePermissionActivity", "onReceivedTitle");
        logUtils.specialLog("BasePermissionActivity", "onReceivedTitle title.length : %s",
                title != null ? Integer.valueOf(title.length()) : null);
        logUtils.specialLog("BasePermissionActivity", "onReceivedTitle title : %s", title);
        super.onReceivedTitle(webView, title);
        ServiceCenterActivity serviceCenterActivity = this.activity;
        // Proceeds when the title is null or is not one character long, or when no page has loaded
        // yet but an error is shown. Example: the title "Privacy" proceeds, while a one-character
        // title after a loaded page does not.
        if (!serviceCenterActivity.hasLoadedPage && serviceCenterActivity.errorShown || title == null || title.length() != 1) {
            // The case-sensitive name match runs setOobeMode() in the page only while data has not
            // loaded.
            if (StringsKt.equals(serviceCenterActivity.fileName, serviceCenterActivity.policyKeyName, false) && !serviceCenterActivity.dataLoaded && webView != null) {
                webView.evaluateJavascript("setOobeMode()", null);
            }
            serviceCenterActivity.getBaseViewModel().dispatch(ClearedStateEvent.INSTANCE);
        }
        // Cleared after every title, whichever branch ran.
        serviceCenterActivity.hasLoadedPage = false;
    }
}
