/*
 * Two-argument function object that runs one of two WebTabFragment web-view callbacks, chosen by
 * index. Index 0 handles a load failure from an Integer code and a String message: it reports the
 * failure and stores "code|msg" on the JS bridge. Any other index handles a finished page from a
 * WebView and a URL: it updates exposure state, hides the progress bar, records the URL and
 * schedules a blank-page check. Both branches return Unit.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WebTabFragmentAction implements Function2 {
    public final int index;
    public final WebTabFragment fragment;

    public WebTabFragmentAction(WebTabFragment webTabFragment, int i) {
        this.index = i;
        this.fragment = webTabFragment;
    }

    @Override
    public final Object invoke(Object share, Object dontShare) {
        switch (this.index) {
            case 0:
                Integer code = (Integer) share;
                int i = WebTabFragment.navigationMask;
                // Only the captured fragment and the message are null-checked; a null code is
                // passed on and stored as "null|msg".
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter((String) dontShare, "msg");
                fragment.reportLoadFailure(code, (String) dontShare);
                WebViewTracker webViewTrack = fragment.getJsBridge();
                webViewTrack.getClass();
                webViewTrack.errorMsg = code + "|" + ((String) dontShare);
                return Unit.INSTANCE;
            default:
                WebView source = (WebView) share;
                String url = (String) dontShare;
                int i2 = WebTabFragment.navigationMask;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                LogUtils utils = LogUtils.INSTANCE;
                fragment.onPageFinished();
                fragment.getJsBridge().onFinish();
                // Exposure fields change only while isExposureReported is false, and tracking
                // fires here only when the visible-area flag is already set.
                if (!fragment.isExposureReported) {
                    fragment.progress = 101;
                    fragment.isExposureReady = true;
                    if (fragment.isVisibleAreaEligible) {
                        fragment.trackWebExposure(3, "finished");
                    }
                }
                // The loading view is hidden after each finished page.
                fragment.getBinding().progressBar.setVisibility(View.GONE);
                fragment.currentUrl = url;
                WebBlankChecker webBlankChecker = fragment.webViewHelper;
                // The blank-page check is scheduled with the fragment's timeout only when a
                // checker exists.
                if (webBlankChecker != null) {
                    webBlankChecker.scheduleCheck(fragment.getTimeoutMillis());
                }
                // A transfer URL is reported as a load failure with a null code even though the
                // page finished loading.
                if (fragment.isTransferUrl) {
                    fragment.reportLoadFailure(null, "searchEngineIsEmpty");
                }
                return Unit.INSTANCE;
        }
    }
}
