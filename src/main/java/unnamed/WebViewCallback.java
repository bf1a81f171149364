/*
 * Drives a result page's progress bar, exposure report and delayed blank-page check from web view
 * callbacks, with one Function1 class playing three roles chosen by callbackId. Role 0 sets up the
 * chrome client by installing a role-2 instance as its progress listener. Role 1 runs when a page
 * starts: it may show the bar and records the URL. Role 2 handles each progress value and updates
 * the bar, the network container state and exposure readiness. Roles 1 and 2 both call
 * cancelPendingChecks and then post the fragment's blankChecker ten seconds later when a usable
 * URL is known.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.view.View;
import android.webkit.WebView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewCallback implements Function1 {
    // 0: chrome client setup, 1: page started, other: progress changed
    public final int callbackId;
    /**
     * The fragment whose binding, URL and exposure fields every role reads or updates.
     */
    public final ResultWebFragment fragment;
    /**
     * Its URL and loading flag are read here, and role 0 passes it on to the progress listener it
     * creates.
     */
    public final NestedChildWebView webView;

    public WebViewCallback(ResultWebFragment resultWebFragment, NestedChildWebView nestedChildWebView, int i) {
        this.callbackId = i;
        this.fragment = resultWebFragment;
        this.webView = nestedChildWebView;
    }

    /**
     * The argument's type depends on the role: ChromeClientConfig for 0, WebView for 1, and an
     * Integer progress for any other id. Every role returns Unit.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.callbackId;
        NestedChildWebView nestedChildWebView = this.webView;
        ResultWebFragment resultWebFragment = this.fragment;
        switch (i2) {
            case 0:
                ChromeClientConfig chromeClient = (ChromeClientConfig) obj;
                int i3 = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(resultWebFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedChildWebView, "$this_NestedChildWebView");
                Intrinsics.checkNotNullParameter(chromeClient, "$this$chromeClient");
                // The new listener shares this instance's fragment and web view, so later progress
                // values reach the default branch with the same pair.
                chromeClient.onProgressChanged = new WebViewCallback(resultWebFragment, nestedChildWebView, 2);
                return unit;
            case 1:
                WebView webView = (WebView) obj;
                int i4 = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(resultWebFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedChildWebView, "$this_NestedChildWebView");
                ResultWebBinding resultWebBinding = resultWebFragment.binding;
                if (resultWebBinding == null) {
                    // throwUninitializedPropertyAccessException always throws, so the throw null
                    // after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bar is shown only when it is hidden (GONE) and the page is not
                // about:blank; a null WebView counts as not blank.
                if (resultWebBinding.progressBar.getVisibility() == View.GONE && !Intrinsics.areEqual(webView != null ? webView.getUrl() : null, "about:blank")) {
                    ResultWebBinding resultWebBinding1 = resultWebFragment.binding;
                    if (resultWebBinding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resultWebBinding1.progressBar.setVisibility(View.VISIBLE);
                    LogUtils.INSTANCE.i("ResultWebFragment", "progressBar show 1");
                }
                // The URL comes from the nested web view field, not the callback argument, and it
                // is the URL the blank check later tests.
                resultWebFragment.currentUrl = nestedChildWebView.getUrl();
                View webContainer = resultWebFragment.webView;
                if (webContainer != null) {
                    resultWebFragment.cancelPendingChecks();
                    String str = resultWebFragment.currentUrl;
                    // The check is posted only for a non-null container and a non-empty URL other
                    // than about:blank. A null currentUrl leaves only the cancel.
                    if (str != null && str.length() != 0 && !Intrinsics.areEqual(resultWebFragment.currentUrl, "about:blank")) {
                        webContainer.postDelayed(resultWebFragment.blankChecker, 10000L);
                    }
                }
                return unit;
            default:
                int intValue = ((Integer) obj).intValue();
                int i5 = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(resultWebFragment, "this$0");
                Intrinsics.checkNotNullParameter(nestedChildWebView, "$this_NestedChildWebView");
                // Readiness is recorded once, when progress first reaches exposureRatio while not
                // yet exposed. With exposureRatio 60, a value of 45 skips this, and 70 stores
                // progress 70 and sets isReady. The report also requires isVisibleEnough.
                if (!resultWebFragment.exposed && intValue >= resultWebFragment.exposureRatio) {
                    resultWebFragment.progress = intValue;
                    resultWebFragment.isReady = true;
                    if (resultWebFragment.isVisibleEnough) {
                        resultWebFragment.reportExposure(2, "progress");
                    }
                }
                ResultWebBinding resultWebBinding2 = resultWebFragment.binding;
                if (resultWebBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The bar takes every progress value, even while it is hidden.
                resultWebBinding2.progressBar.setProgress(intValue);
                // Below 100, a hidden bar reappears only when netContainer's state is 0.
                if (intValue < 100) {
                    ResultWebBinding resultWebBinding3 = resultWebFragment.binding;
                    if (resultWebBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View progressBar = resultWebBinding3.progressBar;
                    Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                    if (progressBar.getVisibility() == View.GONE) {
                        ResultWebBinding resultWebBinding4 = resultWebFragment.binding;
                        if (resultWebBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (resultWebBinding4.netContainer.getState() == 0) {
                            ResultWebBinding resultWebBinding5 = resultWebFragment.binding;
                            if (resultWebBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            resultWebBinding5.progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // At 100 the bar hides. Otherwise, above 50 with the page still loading and
                // isAllowed(false) true, netContainer is set to state 0. For example, at 80 with a
                // hidden bar and a nonzero state, the bar stays hidden on this call but the state
                // becomes 0, so a value of 90 then shows it.
                if (intValue == 100) {
                    ResultWebBinding resultWebBinding6 = resultWebFragment.binding;
                    if (resultWebBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resultWebBinding6.progressBar.setVisibility(View.GONE);
                } else if (intValue > 50 && nestedChildWebView.getLoading() && NetworkStateManager.INSTANCE.isAllowed(false)) {
                    ResultWebBinding resultWebBinding7 = resultWebFragment.binding;
                    if (resultWebBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    resultWebBinding7.netContainer.setState(0);
                }
                // Repeats the page-start re-arm on every progress event.
                View webContainer2 = resultWebFragment.webView;
                if (webContainer2 != null) {
                    resultWebFragment.cancelPendingChecks();
                    String str2 = resultWebFragment.currentUrl;
                    if (str2 != null && str2.length() != 0 && !Intrinsics.areEqual(resultWebFragment.currentUrl, "about:blank")) {
                        webContainer2.postDelayed(resultWebFragment.blankChecker, 10000L);
                    }
                }
                return unit;
        }
    }
}
