/*
 * Runnable that hands its stored script to a JsBridgeWebView through one of two static helpers,
 * chosen by taskIndex.
 */
package unnamed;

import com.hihonor.adsdk.base.widget.web.jsbridge.JsBridgeWebView;

public final class JsCallTask implements Runnable {
    public final int taskIndex;
    public final JsBridgeWebView webView;
    public final String script;

    public JsCallTask(JsBridgeWebView webView, String script, int taskIndex) {
        this.taskIndex = taskIndex;
        this.webView = webView;
        this.script = script;
    }

    @Override
    public final void run() {
        int index = this.taskIndex;
        String script = this.script;
        JsBridgeWebView webView = this.webView;
        // Index 0 uses helper a; index 1 and every other value use helper d.
        switch (index) {
            case 0:
                JsBridgeWebView.a(webView, script);
                return;
            case 1:
            default:
                JsBridgeWebView.d(webView, script);
        }
    }
}
