/*
 * invoke casts first, second and both arguments to the types its kind's branch expects. Kind 0
 * delegates to AdTrackerHub.resend. Kind 2 resends a cached request under a new URL. Kind 3
 * decides how the result fragment's WebView handles a clicked URL, and kind 5 does the same for
 * the detail activity. Kind 6 finishes a detail page load, and the default branch forwards an
 * analytics event. Action branches return Unit, while kinds 3 and 5 return a Boolean saying
 * whether the URL was handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One adapter for several two-argument callbacks; kind picks the branch, and first and second hold
 * what that branch captured. The tree creates kinds 3 (ResultWebFragment's links) and 5 and 6
 * (WebViewClientAction); kinds 1, 4, 7 and 8, which nothing creates, are in WebCallbackAdapterLibraryCopies.java.
 */
public final class WebCallbackAdapter implements Function2 {
    /**
     * A pairing of kind with wrongly typed captures fails with ClassCastException only when invoke
     * runs.
     */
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
        switch (kind) {
            case 0:
                // Case 0's body stands in AdTrackerHub.resend, the one class that creates this kind.
                return AdTrackerHub.resend((TrackEvent) first, (Function2) second, p1, p2);
            case 2:
                TrackEvent businessBean = (TrackEvent) first;
                BusinessDbCacheUrl it = (BusinessDbCacheUrl) second;
                String newUrl3 = (String) p1;
                // p2 must be a non-null Integer, since unboxing null throws.
                int intValue3 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(businessBean, "$businessBean");
                Intrinsics.checkNotNullParameter(it, "$it");
                Intrinsics.checkNotNullParameter(newUrl3, "newUrl");
                // The rebuilt entry takes the new URL and integer from the arguments but keeps the
                // bid of the captured original.
                BusinessDbCacheUrl cacheUrl2 = BusinessDbCacheUrl.buildCacheUrl(businessBean, newUrl3, intValue3);
                cacheUrl2.bid = it.bid;
                NetworkTrackHelper.sendRequest(cacheUrl2, null);
                return unit;
            case 3:
                ResultWebFragment resultFragment = (ResultWebFragment) first;
                Context context = (Context) second;
                WebView webView = (WebView) p1;
                WebResourceRequest request = (WebResourceRequest) p2;
                int defaultIndex = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(resultFragment, "this$0");
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(request, "request");
                Uri url = request.getUrl();
                // A request without a URL logs nothing and loads nothing, yet still returns TRUE.
                if (url != null) {
                    String scheme = url.getScheme();
                    LogUtils.INSTANCE.specialLog("ResultWebFragment", "hide shouldOverrideUrlLoading " + url);
                    int loadResult;
                    // Search-word URLs and redirects stay in the same WebView: pending checks are
                    // cancelled, the URL is loaded in place, and result 1 is logged.
                    if (ActivityRouter.isSearchWordUrl(Uri.parse(resultFragment.buildSearchUrl()), url) || request.isRedirect()) {
                        resultFragment.cancelPendingChecks();
                        if (webView != null) {
                            webView.loadUrl(url.toString());
                        }
                        loadResult = 1;
                    } else {
                        // Web pages go to the detail page; other schemes and downloads are opened externally
                        boolean detailOpened = false;
                        if (Intrinsics.areEqual("http", scheme) || Intrinsics.areEqual("https", scheme)) {
                            String uri = url.toString();
                            Intrinsics.checkNotNullExpressionValue(uri, "toString(...)");
                            if (!ActivityRouter.isDownloadUrl(uri)) {
                                Uri requestUrl = request.getUrl();
                                String uri2 = requestUrl != null ? requestUrl.toString() : null;
                                LogUtils.INSTANCE.i("ResultWebFragment", "goWebDetailPage");
                                // All of these must hold for the detail page to open: a non-blank
                                // URL, an attached fragment and a non-blank current query.
                                // detailOpened is set even when a check fails, so an http link in
                                // a detached fragment logs 2 and is neither opened nor passed to a
                                // deep link.
                                if (uri2 != null && !StringsKt.isBlank(uri2) && resultFragment.isAdded() && !StringsKt.isBlank(resultFragment.searchWordViewModel.getValue().currentQuery())) {
                                    Context context2 = resultFragment.getContext();
                                    if (context2 != null) {
                                        // The context is fetched again from the fragment, and the
                                        // captured context is not used here.
                                        ActivityRouter.openWebDetail(context2, new AdRequest(uri2, "H02", CoroutineLauncher.getPageName("H02"), "H22", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null, 132120560));
                                    }
                                }
                                detailOpened = true;
                            }
                        }
                        if (detailOpened) {
                            loadResult = 2;
                        } else {
                            try {
                                // Non-web schemes and http(s) download URLs reach this point and
                                // are opened as deep links with the captured context. Failures are
                                // caught and logged as result 4 instead of propagating.
                                CoroutineDispatchUtils.openDeepLink(context, url.toString());
                                loadResult = 3;
                            } catch (Throwable e) {
                                LogUtils.INSTANCE.e("ResultWebFragment", "onUrlLoading", e);
                                loadResult = 4;
                            }
                        }
                    }
                    // The loadResult codes feed only this log: 1 means loaded in place, 2 the
                    // detail page path, 3 a deep link opened, and 4 a deep link failure.
                    LogUtils.INSTANCE.i("ResultWebFragment", "onUrlLoading " + loadResult);
                }
                return Boolean.TRUE;
            case 5:
                WebDetailActivity detailActivity = (WebDetailActivity) first;
                Context context3 = (Context) second;
                WebView webView2 = (WebView) p1;
                WebResourceRequest request2 = (WebResourceRequest) p2;
                int defaultValue = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(detailActivity, "this$0");
                Intrinsics.checkNotNullParameter(context3, "$context");
                Intrinsics.checkNotNullParameter(request2, "request");
                // Records the start time that kind 6 later subtracts to log how long the page took
                // to load.
                detailActivity.loadStartTime = System.currentTimeMillis();
                Uri url2 = request2.getUrl();
                String scheme4 = url2 != null ? url2.getScheme() : null;
                boolean overridden;
                // http and https return false, meaning not overridden. Any other scheme, including
                // a missing URL, returns true.
                if (!Intrinsics.areEqual("http", scheme4) && !Intrinsics.areEqual("https", scheme4)) {
                    // For cpId "AI360AD" with a non-empty adDeeplink, a set hasJumpedToDeeplink
                    // flag suppresses one launch and is cleared. Kind 6 also clears the flag when
                    // a page finishes.
                    if (Intrinsics.areEqual(detailActivity.cpId, "AI360AD") && detailActivity.adDeeplink.length() > 0 && detailActivity.hasJumpedToDeeplink) {
                        detailActivity.hasJumpedToDeeplink = false;
                    } else {
                        String str4 = url2 != null ? url2.toString() : null;
                        try {
                            Uri deepLink = Uri.parse(str4);
                            Intent intent = new Intent("android.intent.action.VIEW", deepLink);
                            // The new-task flag lets the activity start even when context3 is not
                            // an Activity.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            ActivityLauncher.startActivityWithCallbacks(ActivityLauncher.INSTANCE, intent, context3, 0, 0, 0, false, true, null, null, new DeepLinkCallback(1, null), 444);
                        } catch (Throwable e) {
                            LogUtils.INSTANCE.e("DeepLinkHelper", e);
                        }
                    }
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
                loadedActivity.hasJumpedToDeeplink = false;
                // Once the page has loaded, the WebView's background is replaced with the
                // magic_color_bg colour.
                resultWebView.setBackground(ViewFinder.getDrawable(loadedActivity, R.color.magic_color_bg));
                WebDetailBinding webDetailBinding = loadedActivity.binding;
                if (webDetailBinding != null) {
                    webDetailBinding.loadProgressBar.setVisibility(View.GONE);
                    if (webView3 != null) {
                        // Injects a document-wide click listener that calls Android.onClickEvent,
                        // so taps on the page are reported through a JavaScript interface named
                        // Android.
                        webView3.evaluateJavascript("javascript:document.addEventListener('click', function (e) {\n        Android.onClickEvent();\n    });", new JsEvaluateCallback(3));
                    }
                    return unit;
                }
                // A null binding ends in this call, which always throws. The following throw null
                // only satisfies the compiler.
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
                // The flag is 1 when s1 is already in the trackedEvents list and 0 otherwise. For
                // example, with ["open"] and s1 "open", onEvent receives 1.
                int contains = ((ArrayList) tracker2.trackedEvents.getValue()).contains(s1) ? 1 : 0;
                ((BaseHiAnalyticsTracker) iTrackerB).onEvent(contains, s1, s2);
                return unit;
        }
    }
}
