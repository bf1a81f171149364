/*
 * Runs one of four handlers picked by a kind number: kind 1 passes an ad report's rebuilt cache
 * URL to one of two receivers, kind 4 sets a game order's status from a retry count, and kinds 7
 * and 8 decide how a WebView's URL request is handled for a page strategy or for a web tab. invoke
 * casts its four untyped arguments to the types each kind expects. Kinds 7 and 8 answer
 * Boolean.TRUE, and every other kind answers Unit. An unknown kind touches no argument.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.hihonor.search.feature.mainpage.data.remote.model.ItemInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.OrderInfo;
import com.hihonor.search.feature.mainpage.data.remote.model.TagAppInfo;
import com.hihonor.search.feature.mainpage.domain.logic.TrackingAppInfo;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;
import kotlin.text.StringsKt;
import com.hihonor.search.utils.LogUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// WebCallbackAdapterLibraryCopies.java: kinds 1, 4, 7 and 8 of WebCallbackAdapter (same package),
// unchanged, kept out of the build (build-excludes.txt). The tree creates WebCallbackAdapter only as kinds 3, 5 and 6
// (ResultWebFragment's and the web detail page's clients); these kinds are another version's ad-report resend
// (AdReporter), order-game status update and the web row's and web tab's URL-loading handlers, and call the
// shrunk helpers dc3.d1 / dc3.G0 and the classes AdReporter / OrderStatusUpdate, which the tree does not hold.
final class WebCallbackAdapterLibraryCopies {
    /**
     * Callers must pass arguments whose types fit the kind, or the casts throw ClassCastException;
     * first and second are the handler's owner and captured value, p1 and p2 the callback's own
     * arguments.
     */
    static Object invoke(int kind, Object first, Object second, Object p1, Object p2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 1:
                TrackEvent bean = (TrackEvent) first;
                AdReporter adReporter = (AdReporter) second;
                String newUrl2 = (String) p1;
                // Unboxing throws NullPointerException when p2 is null, before the named null
                // checks run.
                int intValue2 = ((Integer) p2).intValue();
                Intrinsics.checkNotNullParameter(bean, "$bean");
                Intrinsics.checkNotNullParameter(adReporter, "this$0");
                Intrinsics.checkNotNullParameter(newUrl2, "newUrl");
                // The same cache URL, built from the bean, the new URL and the int, goes into the
                // response on both branches.
                BusinessDbCacheUrl cacheUrl = BusinessDbCacheUrl.buildCacheUrl(bean, newUrl2, intValue2);
                // Type 99 goes to the primary receiver and every other type to the default
                // receiver; the response is built the same way on both paths.
                if (bean.type == 99) {
                    TrackingAppInfo trackingInfo = bean.trackingAppInfo;
                    AdResponse newResponse = new AdResponse(cacheUrl, null, trackingInfo != null ? trackingInfo.getDataFrom() : null, null);
                    adReporter.primaryReceiver.accept(newResponse);
                } else {
                    TrackingAppInfo trackingInfo = bean.trackingAppInfo;
                    AdResponse newResponse2 = new AdResponse(cacheUrl, null, trackingInfo != null ? trackingInfo.getDataFrom() : null, null);
                    adReporter.defaultReceiver.accept(newResponse2);
                    return unit;
                }
                return unit;
            case 4:
                ItemInfo itemInfo = (ItemInfo) first;
                AppCardViewHolder2 appCardViewHolder2 = (AppCardViewHolder2) second;
                BusinessDbCacheUrl businessResponseDbBean = (BusinessDbCacheUrl) p1;
                TrackingResult trackingResponse = (TrackingResult) p2;
                // retryCount may be null, which the status rule below treats like any non-zero
                // count.
                Integer num = trackingResponse.retryCount;
                // A missing app info or order info only skips the status change; the view update
                // and the log line below still run.
                TagAppInfo appInfo = itemInfo.getAppInfo();
                if (appInfo != null) {
                    OrderInfo orderInfo = appInfo.getOrderInfo();
                    if (orderInfo != null) {
                        // A retry count of exactly 0 gives status 2; null or any other count gives
                        // status 1.
                        orderInfo.setStatus(num == null || num.intValue() != 0 ? 1 : 2);
                    }
                }
                // Runs on every call of this kind, passing the raw retry count whatever status was
                // set.
                dc3.G0(appCardViewHolder2, new OrderStatusUpdate(appCardViewHolder2, num, null));
                LogUtils.INSTANCE.i("OrderGameViewHolder", businessResponseDbBean + "," + trackingResponse);
                return unit;
            case 7:
                WebpageStrategy2 strategy = (WebpageStrategy2) first;
                Context context4 = (Context) second;
                WebView webView4 = (WebView) p1;
                WebResourceRequest request3 = (WebResourceRequest) p2;
                int strategyDefault = WebpageStrategy2.NONE;
                Intrinsics.checkNotNullParameter(strategy, "this$0");
                Intrinsics.checkNotNullParameter(context4, "$context");
                Intrinsics.checkNotNullParameter(request3, "request");
                // A request without a URL is neither loaded nor logged, yet the handler still
                // answers TRUE.
                Uri url5 = request3.getUrl();
                if (url5 != null) {
                    String scheme2 = url5.getScheme();
                    // Logged before the decision, so every request with a URL leaves a trace even
                    // if a later step throws.
                    LogUtils.INSTANCE.specialLog("WebpageStrategy", "hide shouldOverrideUrlLoading " + url5);
                    int loadResult2;
                    // Same flow as case 3, except the detail page needs a non-blank stored query
                    // rather than an added fragment, and the captured context is used directly.
                    if (SearchUrlUtils.isSearchWordUrl(Uri.parse(strategy.buildSearchUrl()), url5) || request3.isRedirect()) {
                        // The pending blank check is cancelled before this same WebView loads the
                        // URL itself.
                        WebBlankChecker webBlankChecker = strategy.scriptHandler;
                        if (webBlankChecker != null) {
                            webBlankChecker.cancelCheck();
                        }
                        if (webView4 != null) {
                            webView4.loadUrl(url5.toString());
                        }
                        // The result codes are 1 when the URL is loaded in place, 2 for the
                        // detail-page branch, 3 when it is handed to dc3.d1, and 4 when that call
                        // threw. For example, an https link that is neither the search-word URL
                        // nor a download gives 2.
                        loadResult2 = 1;
                    } else {
                        // Web pages go to the detail page; other schemes and downloads are opened externally
                        boolean detailOpened2 = false;
                        if (Intrinsics.areEqual("http", scheme2) || Intrinsics.areEqual("https", scheme2)) {
                            String uri3 = url5.toString();
                            Intrinsics.checkNotNullExpressionValue(uri3, "toString(...)");
                            if (!SearchUrlUtils.isDownloadUrl(uri3)) {
                                Uri requestUrl3 = request3.getUrl();
                                // The URL is read from the request again, and a null there only
                                // skips the opening; the branch still counts as 2.
                                String uri4 = requestUrl3 != null ? requestUrl3.toString() : null;
                                LogUtils.INSTANCE.i("WebpageStrategy", "goWebDetailPage");
                                if (uri4 != null && !StringsKt.isBlank(uri4)) {
                                    Query query = strategy.query;
                                    String queryValue = query != null ? query.value : null;
                                    // A null or blank stored query also skips the opening without
                                    // changing the result code.
                                    if (queryValue != null && !StringsKt.isBlank(queryValue)) {
                                        ActivityRouter.openWebDetail(context4, new AdRequest(uri4, "H02", CoroutineLauncher.getPageName("H02"), "H29", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null, 132120560));
                                    }
                                }
                                // Set even when nothing was opened, so any http or https
                                // non-download URL never reaches the external call below.
                                detailOpened2 = true;
                            }
                        }
                        if (detailOpened2) {
                            loadResult2 = 2;
                        } else {
                            // Throwable is caught so that a failed handoff is logged as result 4
                            // instead of escaping the WebView callback.
                            try {
                                dc3.d1(context4, url5.toString(), null, 0, false, true, null, false, null, null, 988);
                                loadResult2 = 3;
                            } catch (Throwable e) {
                                LogUtils.INSTANCE.e("WebpageStrategy", "onUrlLoading", e);
                                loadResult2 = 4;
                            }
                        }
                    }
                    LogUtils.INSTANCE.i("WebpageStrategy", "onUrlLoading " + loadResult2);
                }
                // TRUE is returned on every path of this kind, including a null URL and a failed
                // handoff.
                return Boolean.TRUE;
            case 8:
                WebTabFragment tabFragment = (WebTabFragment) first;
                Context context5 = (Context) second;
                WebView webView5 = (WebView) p1;
                WebResourceRequest request4 = (WebResourceRequest) p2;
                int tabDefault = WebTabFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(tabFragment, "this$0");
                Intrinsics.checkNotNullParameter(context5, "$context");
                Intrinsics.checkNotNullParameter(request4, "request");
                // As in kind 7, a null URL skips everything and still returns TRUE.
                Uri url6 = request4.getUrl();
                if (url6 != null) {
                    String scheme3 = url6.getScheme();
                    // The tab's own getLogTag() tags each line of this kind, so tab and strategy
                    // traces stay apart.
                    LogUtils.INSTANCE.specialLog(tabFragment.getLogTag(), "hide shouldOverrideUrlLoading " + url6);
                    int loadResult3;
                    // Same flow as case 3, with the tab's own log tag, URL builder and sub-type
                    // id.
                    if (SearchUrlUtils.isSearchWordUrl(Uri.parse(tabFragment.buildUrl()), url6) || request4.isRedirect()) {
                        // The tab's webViewHelper plays the blank checker's part here and is
                        // cancelled before the in-place load.
                        WebBlankChecker webBlankChecker2 = tabFragment.webViewHelper;
                        if (webBlankChecker2 != null) {
                            webBlankChecker2.cancelCheck();
                        }
                        if (webView5 != null) {
                            webView5.loadUrl(url6.toString());
                        }
                        // The codes match kind 7: 1 in place, 2 detail branch, 3 handed off, 4
                        // handoff threw.
                        loadResult3 = 1;
                    } else {
                        // Web pages go to the detail page; other schemes and downloads are opened externally
                        boolean detailOpened3 = false;
                        if (Intrinsics.areEqual("http", scheme3) || Intrinsics.areEqual("https", scheme3)) {
                            String uri5 = url6.toString();
                            Intrinsics.checkNotNullExpressionValue(uri5, "toString(...)");
                            if (!SearchUrlUtils.isDownloadUrl(uri5)) {
                                Uri requestUrl4 = request4.getUrl();
                                String uri6 = requestUrl4 != null ? requestUrl4.toString() : null;
                                LogUtils.INSTANCE.i(tabFragment.getLogTag(), "goWebDetailPage");
                                // Besides a non-blank URL, the fragment must be added and its
                                // query value non-blank before the detail page opens.
                                if (uri6 != null && !StringsKt.isBlank(uri6) && tabFragment.isAdded() && !StringsKt.isBlank(tabFragment.getQuery().value)) {
                                    // The detail page opens from the fragment's current context
                                    // rather than the captured one; a null context silently skips
                                    // it.
                                    Context context6 = tabFragment.getContext();
                                    if (context6 != null) {
                                        ActivityRouter.openWebDetail(context6, new AdRequest(uri6, "H02", CoroutineLauncher.getPageName("H02"), tabFragment.getSubTpId(), null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, Boolean.TRUE, null, null, null, null, null, 132120560));
                                    }
                                }
                                // As in kind 7, the detail branch counts as taken even when a
                                // check above prevented the opening.
                                detailOpened3 = true;
                            }
                        }
                        if (detailOpened3) {
                            loadResult3 = 2;
                        } else {
                            try {
                                // The external handoff uses the captured context, not the
                                // fragment's, so it does not depend on the fragment being added.
                                dc3.d1(context5, url6.toString(), null, 0, false, true, null, false, null, null, 988);
                                loadResult3 = 3;
                            } catch (Throwable e) {
                                LogUtils.INSTANCE.e(tabFragment.getLogTag(), "onUrlLoading", e);
                                loadResult3 = 4;
                            }
                        }
                    }
                    // One summary line per request carries the chosen result code under the tab's
                    // tag.
                    LogUtils.INSTANCE.i(tabFragment.getLogTag(), "onUrlLoading " + loadResult3);
                }
                return Boolean.TRUE;
            // Any other kind is ignored and answers Unit.
            default:
                return unit;
        }
    }
}
