/*
 * Returns a holder for a web view's provider, created through ConfigLoader's factory. When the web
 * feature is supported and ENABLED is on, holders are cached per WebView in a map with weak keys,
 * so an entry can be dropped once its view is no longer strongly reachable.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

import java.util.WeakHashMap;

public abstract class WebViewProviderFactory {
  static {
    Uri.parse("*");
    Uri.parse("");
  }

  public static final boolean ENABLED = true;

  /**
   * Static and shared by all callers; WeakHashMap is not synchronized, so concurrent calls need
   * outside locking.
   */
  public static final WeakHashMap<WebView, WebViewProviderHolder> webViewProviders = new WeakHashMap<>();

  public static WebViewProviderHolder getWebViewProvider(WebView webView) {
    // Without feature support a new, uncached holder is built on every call, so repeated calls for
    // one view return different objects.
    if (!WebFeatureRegistry.FEATURE.isSupported() || !ENABLED) {
      return new WebViewProviderHolder(ConfigLoader.factory.createWebView(webView));
    }

    WebViewProviderHolder webViewProvider = webViewProviders.get(webView);
    // The first call for a view creates and stores its holder, and later calls return that same
    // instance.
    if (webViewProvider == null) {
      webViewProvider = new WebViewProviderHolder(ConfigLoader.factory.createWebView(webView));
      webViewProviders.put(webView, webViewProvider);
    }

    return webViewProvider;
  }
}
