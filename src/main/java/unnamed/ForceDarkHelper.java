package unnamed;

import android.webkit.WebSettings;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

/**
 * Dark pages for a WebView from Android 13 on: the WebView may darken a page that has no dark theme
 * of its own (algorithmic darkening), where the WebView supports it.
 */
public final class ForceDarkHelper {
    private ForceDarkHelper() {
    }

    public static void setForceDarkCompat(WebSettings settings) {
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings, true);
        }
    }
}
