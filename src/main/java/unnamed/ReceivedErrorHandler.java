/*
 * Callbacks for WebDetailActivity, chosen by kind. Kind 0 takes an error code and a message for a
 * failed page. It sets and refreshes the notice view and, unless downloads are supported, reports
 * a tracking event. Any other kind takes a view and a WebChromeClient callback and shows
 * full-screen custom content. Every path that completes returns Unit; an uninitialized binding
 * throws UninitializedPropertyAccessException through Intrinsics.
 */
package unnamed;

import com.hihonor.search.base.listener.NetworkStateManager;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.hihonor.search.feature.mainpage.presentation.page.web.WebDetailActivity;

import java.util.LinkedHashMap;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ReceivedErrorHandler implements Function2 {
    public final int kind;
    public final WebDetailActivity activity;

    public ReceivedErrorHandler(WebDetailActivity webDetailActivity, int i) {
        this.kind = i;
        this.activity = webDetailActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object obj = Unit.INSTANCE;
        int kind = this.kind;
        int defaultOrientation = 0;
        WebDetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                Integer num = (Integer) p1;
                String msg = (String) p2;
                int i2 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(msg, "msg");
                // No network gives notice state 2; an available network gives 6. Either state is
                // set before the single refreshState call below.
                if (!NetworkStateManager.instance.isNetworkAvailable(false)) {
                    WebDetailBinding webDetailBinding = activity.binding;
                    if (webDetailBinding != null) {
                        webDetailBinding.noticeView.setState(2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    WebDetailBinding webDetailBinding2 = activity.binding;
                    if (webDetailBinding2 != null) {
                        webDetailBinding2.noticeView.setState(6);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                WebDetailBinding webDetailBinding3 = activity.binding;
                if (webDetailBinding3 != null) {
                    webDetailBinding3.noticeView.refreshState();
                    if (!activity.isDownloadSupported()) {
                        Tracker2 tracker = Tracking.tracker;
                        LinkedHashMap mutableMapOf = MapFactory.of("tp_id", "H30");
                        WebView webView = activity.webView;
                        String url;
                        // A missing WebView or a null URL gives an empty web_url instead of a null
                        // map value.
                        if (webView == null || (url = webView.getUrl()) == null) {
                            url = "";
                        }
                        mutableMapOf.put("web_url", url);
                        // The code and message are joined with no separator, so 404 with "Not
                        // Found" becomes "404Not Found"; a null code leaves only the message.
                        mutableMapOf.put("fail_info", num != null ? num + msg : msg);
                        tracker.report("881301178", mutableMapOf);
                    }
                    return obj;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                View view = (View) p1;
                WebChromeClient.CustomViewCallback webViewCallback = (WebChromeClient.CustomViewCallback) p2;
                int i3 = WebDetailActivity.DEFAULT_VALUE2;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // While a custom view is already shown, this call only leaves full screen; the new
                // view and callback are not stored.
                if (activity.customView != null) {
                    activity.exitFullScreen();
                } else {
                    // Storing the view marks full screen as active, so the next call of this kind
                    // takes the exit branch above.
                    activity.customViewCallback = webViewCallback;
                    activity.customView = view;
                    WebDetailBinding webDetailBinding4 = activity.binding;
                    if (webDetailBinding4 != null) {
                        webDetailBinding4.flFullVideo.setVisibility(View.VISIBLE);
                        WebDetailBinding webDetailBinding5 = activity.binding;
                        if (webDetailBinding5 != null) {
                            // Index 0 puts the view beneath any other children of flFullVideo, and
                            // MATCH_PARENT in both directions makes it fill the container.
                            webDetailBinding5.flFullVideo.addView(activity.customView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                            // Tablets and fully unfolded foldables get -1
                            // (SCREEN_ORIENTATION_UNSPECIFIED); all other devices are set to 0
                            // (SCREEN_ORIENTATION_LANDSCAPE).
                            activity.setRequestedOrientation((DeviceUtil2.isPadOrTablet() || DeviceUtil2.isFoldingScreenFull()) ? -1 : defaultOrientation);
                            View view2 = activity.customView;
                            if (view2 != null) {
                                WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(view2);
                                // The insets controller can be null, in which case the system bars
                                // stay visible.
                                if (insetsController != null) {
                                    insetsController.hide(WindowInsetsCompat.Type.systemBars());
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return obj;
        }
    }
}
