package unnamed;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * WebView with file, content and geolocation access and password saving off, JavaScript and DOM
 * storage on, and dark rendering following the system theme.
 */
public class SafeWebView extends BaseWebView {

    public boolean loading;

    public SafeWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setWebViewClient(new DefaultWebViewClient());
        // -1 is MATCH_PARENT and gravity 17 is CENTER.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        layoutParams.gravity = 17;
        setLayoutParams(layoutParams);
        WebSettings webSettingsSettings = getSettings();
        webSettingsSettings.setAllowFileAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setSavePassword(false);
        getSettings().setGeolocationEnabled(false);
        // Drops these named JavaScript bridges so page scripts cannot reach them.
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("searchBoxJavaBridge_");
        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setTextZoom(100);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(0);
        boolean currentDarkMode = ViewUtils2.isDarkMode();
        LogUtils logUtils = LogUtils.INSTANCE;
        // Force dark is used below API 33 and algorithmic darkening from 33 on. The first branch
        // always returns, so only one of them runs.
        if (Build.VERSION.SDK_INT < 33) {
            if (ec3.E("FORCE_DARK")) {
                WebSettings settings = webSettings;
                // 2 is FORCE_DARK_ON, 0 is FORCE_DARK_OFF.
                int i = 2;
                if (!currentDarkMode) {
                    i = 0;
                }
                oy forceDarkFeature = j2a.d;
                // Either goes through the WebView provider or straight to the framework setting
                switch (forceDarkFeature.d) {
                    case 2:
                        if (!forceDarkFeature.b()) {
                            throw j2a.a();
                        }
                        l1a.a(settings).E(i);
                        break;
                    default:
                        settings.setForceDark(i);
                        break;
                }
            }
            // Applied only in dark mode; throws j2a.a() when j2a.e.b() returns false.
            if (currentDarkMode && ec3.E("FORCE_DARK_STRATEGY")) {
                if (!j2a.e.b()) {
                    throw j2a.a();
                }
                l1a.a(webSettings).F();
                return;
            }
            return;
        }
        if (ec3.E("ALGORITHMIC_DARKENING")) {
            WebSettings settings2 = webSettings;
            if (!j2a.b.b()) {
                throw j2a.a();
            }
            l1a.a(settings2).D(currentDarkMode);
        }
    }

    /**
     * Returns whether a back step happened; the result is logged either way.
     */
    public final boolean goBackIfPossible() {
        boolean canGoBack = canGoBack();
        if (canGoBack) {
            goBack();
        }
        LogUtils.INSTANCE.i("ResultWebView", StringUtils2.format("back ", canGoBack));
        return canGoBack;
    }

    public final boolean getLoading() {
        return this.loading;
    }
}
