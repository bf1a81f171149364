package ads_mobile_sdk;

import android.webkit.WebView;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.e02}): the bridge ({@code a}) that calls a measurement method in an ad's web view; no measurement script runs here, so the call does nothing. */
public class e02 {
    public static final e02 a = new e02();

    public void a(WebView webView, String method, Object... args) {
    }
}
