/*
 * A LiveData observer for ResultWebFragment with three behaviours chosen by mode. Mode 0 fades a
 * hidden web view in over 200 ms, but only when the notice container's state is 0 and no fade is
 * already running. Mode 1 reloads the page when given true while the notice container's state is
 * 2. Other modes store the latest visible rect on the fragment. Modes 0 and 1 expect a Boolean
 * value and the rest a Rect.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.Observer;

import com.hihonor.search.feature.mainpage.presentation.floor.tagcontent.ResultWebFragment;
import com.hihonor.search.feature.mainpage.presentation.view.nested.NestedChildWebView;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ResultWebObserver implements Observer {
    public final int mode;
    public final ResultWebFragment fragment;

    public ResultWebObserver(ResultWebFragment resultWebFragment, int i) {
        this.mode = i;
        this.fragment = resultWebFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.mode) {
            case 0:
                boolean finish = ((Boolean) obj).booleanValue();
                int i = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                NestedChildWebView webView = this.fragment.webView;
                // Without a web view, mode 0 does nothing.
                if (webView != null) {
                    ResultWebFragment resultWebFragment = this.fragment;
                    // A view already VISIBLE needs no fade.
                    if (webView.getVisibility() == View.VISIBLE) {
                        LogUtils.INSTANCE.i("ResultWebFragment", "webView is VISIBLE");
                        return;
                    }
                    ResultWebBinding resultWebBinding = resultWebFragment.binding;
                    if (resultWebBinding != null) {
                        // Any notice state other than 0 leaves the web view hidden; the fade is
                        // skipped and only a log line is written.
                        if (resultWebBinding.netContainer.getState() != 0) {
                            LogUtils.INSTANCE.i("ResultWebFragment", "noticeView is not gone.");
                            return;
                        }
                        LogUtils utils = LogUtils.INSTANCE;
                        Animator animator3 = resultWebFragment.animator;
                        utils.i("ResultWebFragment", "endHomePageAnimObserver : " + (animator3 != null ? Boolean.valueOf(animator3.isRunning()) : null));
                        Animator animator4 = resultWebFragment.animator;
                        // A running fade is left alone. A finished or missing animator is replaced
                        // with a new one, so repeated changes never start two fades at once.
                        if (animator4 == null || !animator4.isRunning()) {
                            utils.i("ResultWebFragment", "execute webView alpha");
                            // The fade animates alpha from 0 to 1 on the web view itself.
                            resultWebFragment.animator = ObjectAnimator.ofFloat(webView, "alpha", 0.0f, 1.0f);
                            // The field is read again before each step and checked for null before
                            // use.
                            Animator animator5 = resultWebFragment.animator;
                            if (animator5 != null) {
                                animator5.addListener(new AnimatorStateListener(webView, webView, 0));
                            }
                            Animator animator6 = resultWebFragment.animator;
                            if (animator6 != null) {
                                animator6.setDuration(200L);
                            }
                            Animator animator7 = resultWebFragment.animator;
                            if (animator7 != null) {
                                animator7.start();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    // A binding that was never set throws Kotlin's
                    // UninitializedPropertyAccessException, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            case 1:
                boolean z = ((Boolean) obj).booleanValue();
                int i2 = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                // A false value is ignored, so only true can trigger a reload.
                if (z) {
                    ResultWebFragment resultWebFragment2 = this.fragment;
                    ResultWebBinding resultWebBinding2 = resultWebFragment2.binding;
                    if (resultWebBinding2 != null) {
                        // Only notice state 2 leads to a reload, which is tagged "networkState";
                        // any other state does nothing.
                        if (resultWebBinding2.netContainer.getState() == 2) {
                            resultWebFragment2.reload("networkState");
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                Rect rect = (Rect) obj;
                int i3 = ResultWebFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                ResultWebFragment resultWebFragment3 = this.fragment;
                // The latest rect replaces the previous one, with no merging.
                resultWebFragment3.visibleRect = rect;
                return;
        }
    }
}
