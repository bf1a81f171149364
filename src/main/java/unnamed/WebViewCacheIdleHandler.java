/*
 * Preloads a WebView when the message queue goes idle. Returning true keeps this handler for later
 * idle moments, and returning false removes it.
 */
package unnamed;

import android.os.MessageQueue;

import com.hihonor.android.support.global.WebViewCacheHolder;

public final class WebViewCacheIdleHandler implements MessageQueue.IdleHandler {
    @Override // android.os.MessageQueue.IdleHandler
    public final boolean queueIdle() {
        return WebViewCacheHolder.preloadWebView();
    }
}
