/*
 * WebView for result pages, built on SafeWebView, that fills and centres itself in a FrameLayout
 * parent and fixes its settings in the constructor. File and content access, password saving and
 * geolocation are turned off, and three named JavaScript interfaces are removed. JavaScript, DOM
 * storage and wide viewport are turned on. tryGoBack steps back through history when it can and
 * reports whether it did.
 */
package com.hihonor.search.feature.mainpage.presentation.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.search.utils.SafeWebView;

import unnamed.StringFormat;
import unnamed.ViewUtils2;

public class ResultWebView extends SafeWebView {
    public boolean loading;

    public ResultWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);
        getSettings().setAllowFileAccess(false);
        getSettings().setAllowFileAccessFromFileURLs(false);
        getSettings().setAllowUniversalAccessFromFileURLs(false);
        getSettings().setAllowContentAccess(false);
        getSettings().setSavePassword(false);
        getSettings().setGeolocationEnabled(false);
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
        removeJavascriptInterface("searchBoxJavaBridge_");
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setTextZoom(100);
        // Wide viewport with overview mode lays a page out at its viewport width and zooms out so
        // that full width fits the view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        // Compatibility mode: HTTP images and media still load on HTTPS pages, HTTP scripts do not.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Force dark is set only below API 33, where setForceDark still applies; it is turned on or
        // off, following the app's dark mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            settings.setForceDark(!ViewUtils2.isDarkMode() ? WebSettings.FORCE_DARK_OFF : WebSettings.FORCE_DARK_ON);
        }
    }

    /**
     * Goes back one page and returns true when history allows; otherwise it returns false so the
     * caller can handle back itself. The result is logged either way.
     */
    public final boolean tryGoBack() {
        boolean canGoBack = canGoBack();
        if (canGoBack) {
            goBack();
        }
        LogUtils.INSTANCE.i("ResultWebView", StringFormat.concat("back ", Boolean.valueOf(canGoBack)));
        return canGoBack;
    }

    public final boolean getLoading() {
        return this.loading;
    }
}
