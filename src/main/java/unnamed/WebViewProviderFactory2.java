/*
 * Contract for a source of WebView support-library boundary objects: a provider for each WebView,
 * the supported feature names, a profile store, statics and a webkit-to-compat converter, plus an
 * initialize step that takes a WebViewFeature and a callback.
 */
package unnamed;

import androidx.webkit.WebViewFeature;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderFactory2 {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    String[] getSupportedFeatures();

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    void initialize(WebViewFeature webViewFeature, WebViewCallback webViewCallback);
}
