/*
 * Single-argument callback that does one of two jobs, chosen by its type tag. With type 0 it
 * receives a web chrome client callback holder and fills in its title, progress, custom-view and
 * geolocation callbacks. The progress callback it installs is a type-1 instance of this same
 * class. With type 1 it receives a page load progress value and logs it. It then drives the
 * activity's progress bar and resets the notice view to state 0 when loading looks healthy and
 * network access is granted. Both paths return Unit.
 */
package unnamed;

import android.view.View;
import kotlin.jvm.functions.Function1;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.base.listener.NetworkStateManager;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class WebDetailHandler implements Function1 {
    /**
     * Selects the branch in invoke: 0 configures the client callbacks, and any other value handles
     * progress updates.
     */
    public final int type;
    public final WebDetailActivity activity;
    public final SafeWebView resultWebView;

    public WebDetailHandler(WebDetailActivity activity, SafeWebView resultWebView, int type) {
        this.type = type;
        this.activity = activity;
        this.resultWebView = resultWebView;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int type = this.type;
        SafeWebView resultWebView = this.resultWebView;
        WebDetailActivity activity = this.activity;
        switch (type) {
            case 0:
                // Registers the web view client callbacks
                WebChromeClientCallbacks detailClient = (WebChromeClientCallbacks) obj;
                int defaultHeight = WebDetailActivity.DEFAULT_VALUE2;
                // Kotlin-style null checks, so a null activity, web view or client throws before
                // any callback is assigned.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(resultWebView, "$this_ResultWebView");
                Intrinsics.checkNotNullParameter(detailClient, "$this$detailClient");
                detailClient.receivedTitleCallback = new PageStartedHandler(activity, 1);
                // Shares this handler's activity and web view, so later progress values go to the
                // default branch.
                detailClient.progressChangedCallback = new WebDetailHandler(activity, resultWebView, 1);
                detailClient.showCustomViewCallback = new ReceivedErrorHandler(activity, 1);
                detailClient.hideCustomViewCallback = new ProgressHandler(activity, 2);
                detailClient.geolocationPromptCallback = new SearchActionReference(activity, 4);
                return unit;
            default:
                // Page load progress update
                int newProgress = (Integer) obj;
                int defaultHeight2 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(resultWebView, "$this_ResultWebView");
                // Elapsed time is measured from activity.loadStartTime, the activity's recorded
                // start time for the load.
                LogUtils.INSTANCE.i("WebDetailActivity", "Page Load To Progress:" + newProgress + ",time:" + (System.currentTimeMillis() - activity.loadStartTime));
                WebDetailBinding webDetailBinding = activity.binding;
                // binding is a late-initialised property, so reading it before assignment throws
                // instead of carrying on with null.
                if (webDetailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                webDetailBinding.loadProgressBar.setProgress(newProgress);
                // At 100 the load is complete: hide the bar, clear the notice if it is in state 2
                // and access is granted, then refresh the navigation buttons.
                if (newProgress == 100) {
                    WebDetailBinding webDetailBinding2 = activity.binding;
                    if (webDetailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    webDetailBinding2.loadProgressBar.setVisibility(View.GONE);
                    WebDetailBinding webDetailBinding3 = activity.binding;
                    if (webDetailBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (webDetailBinding3.noticeView.getState() == 2 && NetworkStateManager.isGranted(false)) {
                        WebDetailBinding webDetailBinding4 = activity.binding;
                        if (webDetailBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        webDetailBinding4.noticeView.setState(0);
                    }
                    activity.updateNavigationButtons();
                } else if (newProgress > 50 && resultWebView.getLoading() && NetworkStateManager.isGranted(false)) {
                    WebDetailBinding webDetailBinding5 = activity.binding;
                    if (webDetailBinding5 != null) {
                        webDetailBinding5.noticeView.setState(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return unit;
        }
    }
}
