package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One adapter for several two-argument callbacks; kind picks the branch, and first and second hold
 * what that branch captured. The tree creates kinds 5 and 6 (WebViewClientAction); kinds 1, 3, 4, 7 and 8,
 * which nothing creates, are in WebCallbackAdapterLibraryCopies.java.
 */
public final class WebCallbackAdapter implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;

    public WebCallbackAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        Unit unit = Unit.INSTANCE;
        // Each case casts first, second, p1 and p2 to its own types, so a wrong kind for the
        // stored objects fails with ClassCastException.
        switch (kind) {
            case 0:
                // Case 0's body stands in AdTrackerHub.resend, the one class that creates this kind.
                return AdTrackerHub.resend((TrackEvent) first, (Function2) second, p1, p2);
            case 2:
                TrackEvent businessBean = (TrackEvent) first;
                BusinessDbCacheUrl it = (BusinessDbCacheUrl) second;
                String newUrl3 = (String) p1;
                int intValue3 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(businessBean, "$businessBean");
                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(newUrl3, "newUrl");
                BusinessDbCacheUrl cacheUrl2 = BusinessDbCacheUrl.buildCacheUrl(businessBean, newUrl3, intValue3);
                // The rebuilt entry takes its bid from the captured entry, and the request is sent
                // with no callback.
                cacheUrl2.bid = it.bid;
                NetworkTrackHelper.sendRequest(cacheUrl2, null);
                return unit;
            case 5:
                WebDetailActivity detailActivity = (WebDetailActivity) first;
                Context context3 = (Context) second;
                WebView webView2 = (WebView) p1;
                WebResourceRequest request2 = (WebResourceRequest) p2;
                int defaultValue = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                Intrinsics.checkNotNullParameter(context3, "$context");
                Intrinsics.checkNotNullParameter(request2, "request");
                // Recorded here so the page-finished callback can log the load duration.
                detailActivity.loadStartTime = System.currentTimeMillis();
                Uri url2 = request2.getUrl();
                String scheme4 = url2 != null ? url2.getScheme() : null;
                boolean overridden;
                // Only non-http(s) URLs are taken over; http and https return false and load in
                // the WebView.
                if (!Intrinsics.areEqual("http", scheme4) && !Intrinsics.areEqual("https", scheme4)) {
                    // For this cpId, when a deeplink is set and was already followed, the request
                    // is swallowed once and the flag cleared instead of launching again.
                    if (Intrinsics.areEqual(detailActivity.cpId, "AI360AD") && detailActivity.adDeeplink.length() > 0 && detailActivity.hasJumpedToDeeplink) {
                        detailActivity.hasJumpedToDeeplink = false;
                    } else {
                        String str4 = url2 != null ? url2.toString() : null;
                        try {
                            Uri deepLink = Uri.parse(str4);
                            Intent intent = new Intent("android.intent.action.VIEW", deepLink);
                            // FLAG_ACTIVITY_NEW_TASK, needed when the context may not be an
                            // Activity.
                            intent.addFlags(268435456);
                            ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, context3, 0, 0, 0, false, true, null, null, new DeepLinkCallback(1, null), 444);
                        } catch (Throwable e) {
                            LogUtils.INSTANCE.e("DeepLinkHelper", e);
                        }
                    }
                    // Non-http(s) URLs count as handled even when the launch fails.
                    overridden = true;
                } else {
                    overridden = false;
                }
                return overridden;
            case 6:
                WebDetailActivity loadedActivity = (WebDetailActivity) first;
                View resultWebView = (SafeWebView) second;
                WebView webView3 = (WebView) p1;
                String url4 = (String) p2;
                int defaultValue2 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(loadedActivity, "this$0");
                Intrinsics.checkNotNullParameter(resultWebView, "$this_ResultWebView");
                LogUtils.INSTANCE.i("WebDetailActivity", "Page Load To Finish:" + (System.currentTimeMillis() - loadedActivity.loadStartTime));
                // Clears the flag so the next non-http(s) request launches its deeplink again.
                loadedActivity.hasJumpedToDeeplink = false;
                resultWebView.setBackground(ViewFinder.getDrawable(loadedActivity, R.color.magic_color_bg));
                WebDetailBinding webDetailBinding = loadedActivity.binding;
                if (webDetailBinding != null) {
                    webDetailBinding.loadProgressBar.setVisibility(8);
                    if (webView3 != null) {
                        // Adds a document click listener that calls the page's Android bridge;
                        // needs a JavaScript interface registered under that name.
                        webView3.evaluateJavascript("javascript:document.addEventListener('click', function (e) {\n        Android.onClickEvent();\n    });", new JsEvaluateCallback(3));
                    }
                    return unit;
                }
                // A null binding here is an error, and this call does not return normally.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                Tracker iTrackerB = (Tracker) first;
                Tracker2 tracker2 = (Tracker2) second;
                String s1 = (String) p1;
                LinkedHashMap s2 = (LinkedHashMap) p2;
                Intrinsics.checkNotNullParameter(iTrackerB, "$iTrackerB");
                Intrinsics.checkNotNullParameter(tracker2, "this$0");
                Intrinsics.checkNotNullParameter(s1, "s1");
                Intrinsics.checkNotNullParameter(s2, "s2");
                // The event is flagged 1 when its name is already in the tracked list, else 0.
                int contains = ((ArrayList) tracker2.trackedEvents.getValue()).contains(s1) ? 1 : 0;
                ((BaseHiAnalyticsTracker) iTrackerB).onEvent(contains, s1, s2);
                return unit;
        }
    }
}
