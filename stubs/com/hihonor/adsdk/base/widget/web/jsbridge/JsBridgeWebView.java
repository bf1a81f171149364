// Stand-in for the ad SDK's web view with a JavaScript bridge (com.hihonor.adsdk.base.widget.web.jsbridge), which no
// registry serves. Ads are not rebuilt here: no ad page is opened in it, so the two script bodies its task copy
// JsCallTask calls (a, d) have no page to run in and do nothing.
package com.hihonor.adsdk.base.widget.web.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class JsBridgeWebView extends WebView {
    public JsBridgeWebView(Context context) {
        super(context);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void a(JsBridgeWebView webView, String script) {
    }

    public static void d(JsBridgeWebView webView, String script) {
    }
}
