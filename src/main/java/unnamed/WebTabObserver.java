/*
 * LiveData observer for a WebTabFragment, where kind picks one of three reactions to the emitted
 * value. Kind 0 takes a network-state Boolean and reloads the page when the network is available
 * and the notice container is in state 2. Kind 1 fades the web view in when it is hidden, the
 * notice container is in state 0 and no progress animation is running. Any other kind takes a
 * Rect, records it on the fragment and on its JS bridge, and tells the bridge about the change.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import com.hihonor.search.feature.resultpage.presentation.page.tabcontent.WebTabFragment;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WebTabObserver implements Observer {
    public final int kind;

    public final WebTabFragment fragment;

    /**
     * kind is fixed for the observer's lifetime and must match the type the observed data emits:
     * Boolean for 0 and 1, Rect otherwise.
     */
    public WebTabObserver(WebTabFragment webTabFragment, int kind) {
        this.kind = kind;
        this.fragment = webTabFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        WebTabFragment webTabFragment = this.fragment;
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                int networkFlag = WebTabFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                // A false value, or any other container state, leaves the page alone.
                if (booleanValue && webTabFragment.getBinding().netContainer.getState() == 2) {
                    webTabFragment.reload("networkState");
                    return;
                }
                return;
            case 1:
                ((Boolean) obj).booleanValue();
                int animFlag = WebTabFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                NestedChildWebView nestedChildWebView = webTabFragment.webView;
                // With no web view yet, the event is ignored without logging.
                if (nestedChildWebView != null) {
                    // The fade runs only while the web
                    // view is not visible.
                    if (nestedChildWebView.getVisibility() != View.VISIBLE) {
                        // A notice view still shown blocks the fade; the event only logs and
                        // returns.
                        if (webTabFragment.getBinding().netContainer.getState() != 0) {
                            LogUtils.INSTANCE.i(webTabFragment.getLogTag(), "noticeView is not gone.");
                            return;
                        }
                        LogUtils logUtils = LogUtils.INSTANCE;
                        String logTag = webTabFragment.getLogTag();
                        Animator animator = webTabFragment.progressAnimator;
                        logUtils.i(logTag, StringUtils3.concatBoolean("endHomePageAnimObserver : ", animator != null ? Boolean.valueOf(animator.isRunning()) : null));
                        Animator animator2 = webTabFragment.progressAnimator;
                        // A running progressAnimator blocks a new fade, so two fades never
                        // overlap.
                        if (animator2 == null || !animator2.isRunning()) {
                            logUtils.i(webTabFragment.getLogTag(), "execute webView alpha");
                            // Alpha goes from 0 to 1 over 200 ms. The animator is stored in
                            // progressAnimator so that a later event sees it running.
                            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(nestedChildWebView, "alpha", 0.0f, 1.0f);
                            webTabFragment.progressAnimator = ofFloat;
                            if (ofFloat != null) {
                                ofFloat.addListener(new AnimatorStateListener(nestedChildWebView, nestedChildWebView, 2));
                            }
                            ObjectAnimator objectAnimator = webTabFragment.progressAnimator;
                            if (objectAnimator != null) {
                                objectAnimator.setDuration(200L);
                            }
                            ObjectAnimator objectAnimator2 = webTabFragment.progressAnimator;
                            if (objectAnimator2 != null) {
                                objectAnimator2.start();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    LogUtils.INSTANCE.i(webTabFragment.getLogTag(), "webView is VISIBLE");
                    return;
                }
                return;
            default:
                Rect rect = (Rect) obj;
                int rectFlag = WebTabFragment.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(webTabFragment, "this$0");
                // The rect is stored on the fragment before onVisibleRectChanged is called, and on
                // the bridge before the bridge is notified with the strings showOrHide and
                // softKeyboardShowOrHide.
                webTabFragment.visibleRect = rect;
                webTabFragment.onVisibleRectChanged(rect);
                WebViewTracker jsBridge = webTabFragment.getJsBridge();
                jsBridge.visibleRect = rect;
                WebViewTracker.notifyWebViewStatus$default(jsBridge, "showOrHide", "softKeyboardShowOrHide");
                return;
        }
    }
}
