/*
 * Two-argument callback bound to a ResultWebFragment. Kind 0 reports a page load failure with an
 * optional code and a message; any other kind handles a finished page load. On finish it marks the
 * fragment ready, hides the progress bar, records the URL, may schedule a blank-page check, and
 * reports a failure if the URL was flagged blank.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class WebFragmentCallback implements Function2 {
    public final int kind;
    public final ResultWebFragment fragment;

    public WebFragmentCallback(ResultWebFragment resultWebFragment, int i) {
        this.kind = i;
        this.fragment = resultWebFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object arg1, Object arg2) {
        ResultWebFragment fragment = this.fragment;
        switch (this.kind) {
            case  0:
                Integer code = (Integer) arg1;
                String msg = (String) arg2;
                int i = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(msg, "msg");
                // code may be null, but msg must not be.
                fragment.reportLoadFail(code, msg);
                return Unit.INSTANCE;
            default:
                WebView view = (WebView) arg1;
                String url = (String) arg2;
                View webView;
                int i2 = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // These steps run only while exposed is false, and exposure is reported here only
                // if the fragment is already visible enough.
                if (!fragment.exposed) {
                    fragment.progress = 101;
                    fragment.isReady = true;
                    if (fragment.isVisibleEnough) {
                        fragment.reportExposure(3, "finished");
                    }
                }
                ResultWebBinding tagResultWebBinding = fragment.binding;
                if (tagResultWebBinding != null) {
                    tagResultWebBinding.progressBar.setVisibility(View.GONE);
                    fragment.currentUrl = url;
                    webView = fragment.webView;
                    if (webView != null) {
                        // Pending checks are cancelled before a new one may be posted 10 seconds
                        // later, and one is posted only for a non-empty URL other than
                        // about:blank.
                        fragment.cancelPendingChecks();
                        if (!(fragment.currentUrl == null || fragment.currentUrl.length() == 0 ||
                            Intrinsics.areEqual(fragment.currentUrl, "about:blank"))) {
                            webView.postDelayed(fragment.blankChecker, 10000L);
                        }
                    }
                    if (fragment.isUrlBlank) {
                        fragment.reportLoadFail(null, "searchEngineIsEmpty");
                    }
                    return Unit.INSTANCE;
                }
                // A null binding throws UninitializedPropertyAccessException naming binding, so
                // the throw null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
