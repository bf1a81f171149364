package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

/**
 * The app's web pages' WebChromeClient base (WebChromeClientCallbacks extends it): the platform's
 * handling of geolocation prompts, permission requests and custom (full-screen) views, which the
 * subclass extends with its callbacks, and the page's load progress and title handed to the callbacks
 * the web detail page sets (WebDetailHandler).
 */
public class BaseWebChromeClient extends WebChromeClient {
    public Function1 progressChangedCallback;
    public Function1 receivedTitleCallback;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressChangedCallback != null) {
            progressChangedCallback.invoke(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (receivedTitleCallback != null) {
            receivedTitleCallback.invoke(title);
        }
    }
}
