/*
 * A WebView that calls page JavaScript by building a call expression and posting its evaluation
 * through the given Handler.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class JsBridgeWebView2 extends WebView {
    public static final int DEFAULT_MODE = 0;
    public final Handler handler;
    public final JsBridge bridge;
    public boolean loaded;

    public JsBridgeWebView2(BridgeContext context, Handler handler, JsBridge bridge) {
        super(context);
        this.loaded = false;
        this.handler = handler;
        this.bridge = bridge;
    }

    public final void callJs(String function, String arg) {
        // For example, "cb" and "1" give "cb(1);". arg goes in verbatim, so string arguments must
        // already be quoted.
        String format = StringFormat.concat(function, "(", arg, ");");
        handler.post(new JsEvaluateTask(this, format));
    }
}
