/*
 * WebView client hook that parses each loaded resource URL and sends it down one of two coroutine
 * paths, depending on SpecialUriChecker.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class WebResourceLoadClient extends ads_mobile_sdk.yu0 {
    @Override
    public final void onLoadResource(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(str, "url");
        Uri parse = Uri.parse(str);
        // A matching Uri goes to runTask with the parsed Uri and returns early; any other URL goes
        // to CoroutineLauncher.launch with the raw string.
        if (SpecialUriChecker.matches(parse)) {
            CoroutineLauncher.runTask(new ads_mobile_sdk.ru0(this, parse, null));
            return;
        }
        CoroutineLauncher.launch(this.c, null, null, new ads_mobile_sdk.dv0(this, str, null), 3);
    }

    public WebResourceLoadClient(AdRequestSource webViewHost, ads_mobile_sdk.pu0 pu0, CoroutineScope coroutineScope, ads_mobile_sdk.st0 st0, ads_mobile_sdk.w5 w5Var, ads_mobile_sdk.ap0 configReader) {
        super(webViewHost, pu0, coroutineScope, st0, w5Var, configReader);
    }
}
