/*
 * WebView configured entirely in its constructor. It sets a default client, fills its parent and
 * turns off file access, content access, password saving and geolocation. It removes three named
 * JavaScript interfaces and enables JavaScript, DOM storage and wide-viewport layout. It then
 * matches page darkening to the app's dark mode.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public class SafeWebView extends BaseWebView {

    public boolean loading;

    public SafeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setWebViewClient(new DefaultWebViewClient());
        // Fills the parent in both directions and is centred.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        WebSettings webSettingsSettings = getSettings();
        webSettingsSettings.setAllowFileAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setSavePassword(false);
        getSettings().setGeolocationEnabled(false);
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("searchBoxJavaBridge_");
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Fixes page text at 100 percent.
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        // Mixed content uses WebView's compatibility mode, neither always nor never allowed.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Read once at construction, so a later theme change is not applied to this view.
        boolean currentDarkMode = ViewUtils2.isDarkMode();
        LogUtils logUtils = LogUtils.INSTANCE;
        // Below API 33, force dark is set on or off by dark mode; each step runs only if the
        // WebView reports the feature.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (WebViewFeature.isFeatureSupported("FORCE_DARK")) {
                WebSettings settings = webSettings;
                int i = WebSettingsCompat.FORCE_DARK_ON;
                if (!currentDarkMode) {
                    i = WebSettingsCompat.FORCE_DARK_OFF;
                }
                WebSettingsCompat.setForceDark(settings, i);
            }
            // Applied only in dark mode: the page's own dark theme is preferred over darkening it.
            if (currentDarkMode && WebViewFeature.isFeatureSupported("FORCE_DARK_STRATEGY")) {
                WebSettingsCompat.setForceDarkStrategy(webSettings, WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING);
                return;
            }
            return;
        }
        // From API 33, algorithmic darkening is allowed only in dark mode; nothing changes if the
        // feature is unsupported.
        if (WebViewFeature.isFeatureSupported("ALGORITHMIC_DARKENING")) {
            WebSettings settings2 = webSettings;
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(settings2, currentDarkMode);
        }
    }

    /**
     * Returns whether a back step happened, so a caller can fall back to its own back handling
     * when it gets false.
     */
    public final boolean goBackIfPossible() {
        boolean canGoBack = canGoBack();
        if (canGoBack) {
            goBack();
        }
        LogUtils.INSTANCE.i("ResultWebView", StringFormat.concat("back ", canGoBack));
        return canGoBack;
    }

    public final boolean getLoading() {
        return this.loading;
    }
}
