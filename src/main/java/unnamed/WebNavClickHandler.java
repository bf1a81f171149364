/*
 * Click handler for the navigation bar of WebDetailActivity, choosing a branch from the clicked
 * view's id: back, forward, home or download. Back and forward move the activity's web view
 * through its history and refresh the navigation buttons when a step was taken. Back finishes the
 * activity when there is nothing to go back to, unless a permission request is under way. Home
 * finishes with a result under that same condition, and download opens the download manager and
 * launches a check coroutine. Each branch that acts reports a click code first, and any other id
 * or a null view does nothing.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;
import com.hihonor.search.feature.web.data.entity.StartRequest;
import com.hihonor.search.utils.LogUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WebNavClickHandler implements Function1 {
    public final WebDetailActivity $activity;
    public final boolean $isFirstLoad;

    public WebNavClickHandler(WebDetailActivity webDetailActivity, boolean z10) {
        this.$activity = webDetailActivity;
        this.$isFirstLoad = z10;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        int i10 = WebDetailActivity.DEFAULT_VALUE2;
        // Fails with an exception if the captured activity is null, before any id is read.
        Intrinsics.checkNotNullParameter(this.$activity, "this$0");
        // A null view turns into a null id, which matches no branch, so the click is ignored.
        Integer valueOf = view != null ? Integer.valueOf(view.getId()) : null;
        if (valueOf == null || valueOf.intValue() != R.id.rlBack) {
            if (valueOf == null || valueOf.intValue() != R.id.rlForward) {
                if (valueOf == null || valueOf.intValue() != R.id.rlHome) {
                    if (valueOf != null && valueOf.intValue() == R.id.rlDownload) {
                        this.$activity.reportClickArea("13", false);
                        LogUtils.INSTANCE.i("WebDetailActivity", "goDownloadPage");
                        // The request carries fixed tags and whether this is the first load.
                        CacheUtils.startDldManager(this.$activity, new StartRequest("H30", "web_search_detail", this.$isFirstLoad));
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.$activity), null, null, new DldFileCheckCoroutine2(2, null), 3);
                    }
                } else if (this.$activity.isRequestingPermission) {
                    LogUtils.INSTANCE.i("WebDetailActivity", "goHome failed");
                } else {
                    this.$activity.reportClickArea("12", false);
                    LogUtils.INSTANCE.i("WebDetailActivity", "goHome");
                    // The result is set before finish so it goes back with the finishing activity.
                    this.$activity.setActivityResult(true);
                    this.$activity.finish();
                }
            } else {
                this.$activity.reportBackButton("3");
                WebView webView = this.$activity.webView;
                if (webView != null) {
                    // canGoForward is read once and used both to move and to decide the logging
                    // and the button refresh.
                    boolean z10 = webView.canGoForward();
                    if (z10) {
                        webView.goForward();
                    }
                    LogUtils logUtils = LogUtils.INSTANCE;
                    logUtils.i("ResultWebView", StringFormat.concat("forward ", z10));
                    if (z10) {
                        logUtils.i("WebDetailActivity", "goForward");
                        this.$activity.updateNavigationButtons();
                    }
                }
            }
        } else {
            this.$activity.reportBackButton("4");
            // goBackIfPossible reports whether a back step happened; a null web view counts as
            // none and falls through to the permission check.
            SafeWebView resultWebView = this.$activity.webView;
            if (resultWebView != null && resultWebView.goBackIfPossible()) {
                LogUtils.INSTANCE.i("WebDetailActivity", "goBack");
                this.$activity.updateNavigationButtons();
            } else if (this.$activity.isRequestingPermission) {
                LogUtils.INSTANCE.i("WebDetailActivity", "goBack failed");
            } else {
                this.$activity.finish();
            }
        }
        return Unit.INSTANCE;
    }
}
