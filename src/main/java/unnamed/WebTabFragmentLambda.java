/*
 * One Function1 class serves three WebView callbacks for a WebTabFragment, chosen by callbackType.
 * Type 0 configures a ChromeClientConfig, 1 handles a page start, and any other value handles a
 * progress percentage. Type 0 installs a type-2 instance as the progress handler, so both later
 * callbacks act on the same fragment and NestedChildWebView. Page start and progress both report
 * to the fragment's WebViewTracker and drive the progress bar. Both also reschedule the blank-page
 * check with the fragment's timeout.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.view.View;
import android.webkit.WebView;

import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class WebTabFragmentLambda implements Function1 {
    public final int callbackType;
    public final WebTabFragment tabFragment;
    public final NestedChildWebView webView;

    public WebTabFragmentLambda(WebTabFragment webTabFragment, NestedChildWebView nestedChildWebView, int i) {
        this.callbackType = i;
        this.tabFragment = webTabFragment;
        this.webView = nestedChildWebView;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.callbackType;
        NestedChildWebView nestedChildWebView = this.webView;
        WebTabFragment webTabFragment = this.tabFragment;
        switch (i) {
            case 0:
                // Each case casts the argument to its own type, so the value passed must match
                // callbackType.
                ChromeClientConfig chromeClientConfig = (ChromeClientConfig) obj;
                int i2 = WebTabFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedChildWebView, "$this_NestedChildWebView");
                Intrinsics.checkNotNullParameter(chromeClientConfig, "$this$chromeClient");
                // Progress updates are routed to the callback of type 2 below.
                chromeClientConfig.onProgressChanged = new WebTabFragmentLambda(webTabFragment, nestedChildWebView, 2);
                return unit;
            case 1:
                WebView webView = (WebView) obj;
                int i3 = WebTabFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedChildWebView, "$this_NestedChildWebView");
                LogUtils logUtils = LogUtils.INSTANCE;
                webTabFragment.getLogTag();
                WebViewTracker jsBridge = webTabFragment.getJsBridge();
                jsBridge.getClass();
                jsBridge.getTpId();
                // Records the start state on the tracker before reporting it, with no progress
                // value attached.
                jsBridge.progress = "onStart";
                WebViewTracker.updateAttached$default(jsBridge);
                jsBridge.reportProgress("onStart", jsBridge.webView, null);
                // The bar is shown only when hidden and the page being
                // started is not about:blank, so a blank reset never flashes the bar.
                if (webTabFragment.getBinding().progressBar.getVisibility() == View.GONE && !Intrinsics.areEqual(webView != null ? webView.getUrl() : null, "about:blank")) {
                    webTabFragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                    LogUtils.INSTANCE.i(webTabFragment.getLogTag(), "progressBar show 1");
                }
                // The URL is read from the fragment's own NestedChildWebView, not from the WebView
                // passed in.
                webTabFragment.currentUrl = nestedChildWebView.getUrl();
                WebBlankChecker webBlankChecker = webTabFragment.webViewHelper;
                // Without a webViewHelper, no blank-page check is scheduled.
                if (webBlankChecker != null) {
                    webBlankChecker.scheduleCheck(webTabFragment.getTimeoutMillis());
                }
                return unit;
            default:
                int intValue = ((Integer) obj).intValue();
                int i4 = WebTabFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedChildWebView, "$this_NestedChildWebView");
                LogUtils logUtils2 = LogUtils.INSTANCE;
                webTabFragment.getLogTag();
                WebViewTracker jsBridge2 = webTabFragment.getJsBridge();
                jsBridge2.getClass();
                jsBridge2.getTpId();
                jsBridge2.progress = String.valueOf(intValue);
                jsBridge2.reportProgress("onProgress", jsBridge2.webView, Integer.valueOf(intValue));
                // Exposure is prepared once progress reaches exposureRatioThreshold and no
                // exposure has been reported: progress is saved and isExposureReady set.
                // trackWebExposure runs only when the visible area is already eligible. Example:
                // threshold 30 and progress 45 marks the page ready.
                if (!webTabFragment.isExposureReported && intValue >= webTabFragment.exposureRatioThreshold) {
                    webTabFragment.progress = intValue;
                    webTabFragment.isExposureReady = true;
                    if (webTabFragment.isVisibleAreaEligible) {
                        webTabFragment.trackWebExposure(2, "progress");
                    }
                }
                webTabFragment.getBinding().progressBar.setProgress(intValue);
                // Below 100, the bar is shown again if it was hidden, but only while netContainer
                // is in state 0.
                if (intValue < 100) {
                    View progressBar = webTabFragment.getBinding().progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    if (progressBar.getVisibility() == View.GONE && webTabFragment.getBinding().netContainer.getState() == 0) {
                        webTabFragment.getBinding().progressBar.setVisibility(View.VISIBLE);
                    }
                }
                // Only exactly 100 hides the bar. Otherwise, above 50 while still loading with the
                // network reported available, netContainer is put back to state 0. Example: 60
                // while loading online resets it, 40 changes nothing, and a value over 100 also
                // takes the second branch.
                if (intValue == 100) {
                    webTabFragment.getBinding().progressBar.setVisibility(View.GONE);
                } else if (intValue > 50 && nestedChildWebView.getLoading() && NetworkStateManager.INSTANCE.isNetworkAvailable(false)) {
                    webTabFragment.getBinding().netContainer.setState(0);
                }
                WebBlankChecker webBlankChecker2 = webTabFragment.webViewHelper;
                if (webBlankChecker2 != null) {
                    webBlankChecker2.scheduleCheck(webTabFragment.getTimeoutMillis());
                }
                return unit;
        }
    }
}
