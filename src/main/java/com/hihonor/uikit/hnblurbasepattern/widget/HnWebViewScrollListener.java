/*
 * Receives vertical scroll positions reported by page JavaScript and forwards them to the blur
 * pattern on the UI thread. onScroll, marked @JavascriptInterface, can be called from page script
 * once an instance is added to a WebView's JavaScript bridge. It builds a BlurScrollTask from this
 * listener, the scroll value and the screen density, and runs it through Activity.runOnUiThread.
 * The static getters expose the WebView and pattern an instance holds.
 */
package com.hihonor.uikit.hnblurbasepattern.widget;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import unnamed.BlurScrollTask;

/**
 * HnWebViewScrollListener to get WebView scroll
 *
 */
public class HnWebViewScrollListener {
    private static final String TAG = "HnWebViewScrollListener";

    private HnBlurBasePattern pattern;

    private WebView webView;

    private Activity activity;

    /**
     * HnWebViewScrollListener
     *
     * @param activity Activity
     * @param pattern HnBlurBasePattern
     * @param webView WebView
     */
    public HnWebViewScrollListener(Activity activity, HnBlurBasePattern pattern, WebView webView) {
        this.pattern = pattern;
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * 获取监听的WebView
     *
     * @param listener HnWebViewScrollListener
     * @return WebView
     */
    public static WebView getWebView(HnWebViewScrollListener listener) {
        return listener.webView;
    }

    /**
     * 获取绑定的HnBlurBasePattern
     *
     * @param listener HnWebViewScrollListener
     * @return HnBlurBasePattern
     */
    public static HnBlurBasePattern getPattern(HnWebViewScrollListener listener) {
        return listener.pattern;
    }

    @JavascriptInterface
    public void onScroll(int scrollY) {
        HnLogger.debug(TAG, "onScroll scrollY = " + scrollY);

        // Bridge calls arrive on a WebView background thread, hence the switch to the UI thread
        // below. A missing pattern, controller or activity drops the report.
        if (pattern == null || pattern.getBlurController() == null || activity == null) {
            return;
        }

        // The density is read here and passed along with the raw scrollY.
        float density = pattern.getResources().getDisplayMetrics().density;
        activity.runOnUiThread(new BlurScrollTask(this,
                scrollY,
                density));
    }
}
