package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.feature.privacyprotocol.presentation.ui.BasePermissionActivity;

import kotlin.text.StringsKt;

/**
 * BasePermissionActivity's title callback (as ServiceCenterActivity's PermissionWebChromeClient):
 * a received title clears the page's error state, unless the page failed before finishing and
 * the title is a single character; the bundled privacy policy is switched to its OOBE mode.
 */
public final class ActivityChromeClient extends WebChromeClient {
    public final BasePermissionActivity activity;

    public ActivityChromeClient(BasePermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView webView, String title) {
        LogUtils.INSTANCE.i("BasePermissionActivity", "onReceivedTitle");
        super.onReceivedTitle(webView, title);
        BasePermissionActivity page = this.activity;
        if (!page.pageError && page.pageFinished || title == null || title.length() != 1) {
            if (StringsKt.equals(page.fileName, page.privacyPolicyName, false) && !page.loadOnline && webView != null) {
                webView.evaluateJavascript("setOobeMode()", null);
            }
            page.getBaseViewModel().dispatch(ClearedStateEvent.INSTANCE);
        }
        page.pageError = false;
    }
}
