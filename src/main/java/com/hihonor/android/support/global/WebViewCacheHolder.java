/*
 * Keeps a process-wide stack of pre-built WebViews. init records the application context and
 * registers an idle handler once on the calling thread's queue. preloadWebView fills the stack up
 * to one view built on a MutableContextWrapper over that context. acquireWebViewInternal pops that
 * cached view or creates a fresh one.
 */
package com.hihonor.android.support.global;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import java.util.Stack;

import unnamed.WebViewCacheIdleHandler;

public class WebViewCacheHolder {
    private static final int CACHE_WEBVIEW_VIEW_MAX_NUM = 1;
    private static final String TAG = "WebViewCacheHolder_Tag";
    private static boolean alreadyCallInit = false;
    private static Context mContext;
    /**
     * Public and static; preloading caps it at one entry, so acquiring pops the single cached
     * view.
     */
    public static Stack<WebView> webViewCacheStack = new Stack<>();

    public static boolean preloadWebView() {
        return cacheWebViewIfNeeded();
    }

    /**
     * When the stack is empty, the result is built directly on the caller's context, with no
     * MutableContextWrapper.
     */
    public static WebView acquireWebViewInternal(Context context) {
        if (webViewCacheStack.isEmpty()) {
            Log.i(TAG, "acquireWebViewInternal isEmpty,new WebView");
            return new WebView(context);
        }
        WebView result = webViewCacheStack.pop();
        // Cached views are built on a MutableContextWrapper; rebind it to the caller's context.
        if (result.getContext() instanceof MutableContextWrapper) {
            ((MutableContextWrapper) result.getContext()).setBaseContext(context);
        }
        Log.i(TAG, "acquireWebViewInternal success,webView.hashcode:" + result.hashCode());
        return result;
    }

    public static void init(Context context) {
        // Updated on every call, while the handler below is added only the first time. init must
        // run on a thread with a Looper and before any preload, which builds its wrapper on
        // mContext.
        mContext = context.getApplicationContext();
        if (!alreadyCallInit) {
            alreadyCallInit = true;
            Looper.myQueue().addIdleHandler(new WebViewCacheIdleHandler());
        }
    }

    // Returning true keeps the idle handler registered so the preload is retried.
    private static boolean cacheWebViewIfNeeded() {
        try {
            Log.i("initWebView Cache Size:", "" + webViewCacheStack.size());
            // A stack already holding a view returns false without building another.
            if (webViewCacheStack.size() >= 1) {
                return false;
            }
            webViewCacheStack.push(new WebView(new MutableContextWrapper(mContext)));
            return false;
        } catch (Throwable e) {
            Log.i("initWebView error ", "" + e);
            String message = e.getMessage();
            // A null message, or any failure other than a missing WebView package, returns true; a
            // message containing MissingWebViewPackageException returns false, so preloading stops
            // when no WebView provider is installed.
            return message == null || !message.contains("MissingWebViewPackageException");
        }
    }
}
