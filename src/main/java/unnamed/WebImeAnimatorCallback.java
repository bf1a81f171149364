/*
 * Reacts to the keyboard animation on the web search page run by the owning WebImeAnimator. Before
 * the animation it dismisses the search view's popup and sets the running flag. At start it may
 * hide the keyboard or popup, adjusts the bottom navigation and reports the IME state. Each
 * progress step rounds the blur view's corners in proportion to the fraction. At the end it clears
 * the flag, cancels a still-running bottom-view animation and reports the final state.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView;
import com.hihonor.search.feature.mainpage.presentation.view.WebSearchView;
import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class WebImeAnimatorCallback implements AnimatorCallback {
    public final WebImeAnimator owner;

    public WebImeAnimatorCallback(WebImeAnimator webImeAnimator) {
        this.owner = webImeAnimator;
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimStart(boolean isExpand, boolean isGoogleOrFloatIme) {
        // mSearchRoot is a late-initialised owner property; each read checks it and throws the
        // Kotlin uninitialised-property exception naming it.
        View rootView = this.owner.mSearchRoot;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        LogUtils.INSTANCE.i("WebImeAnimator", "animStart isShow:" + isExpand + "; tY:" + rootView.getTranslationY() + "; isFloatIme:" + isGoogleOrFloatIme);
        // When collapsing, a root still offset by any nonzero translationY, in either direction,
        // has its keyboard or popup hidden; a root at 0 skips this.
        if (!isExpand) {
            View view2 = this.owner.mSearchRoot;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            if (Math.abs(view2.getTranslationY()) > 0.0f) {
                WebSearchView webSearchView = this.owner.webSearchView;
                if (webSearchView != null) {
                    webSearchView.hideKeyboardOrPopup();
                }
            }
        }
        // Skipped in desktop mode. Any exception from the navigation changes is logged and does
        // not stop the IME state report below.
        if (!DeviceUtil2.isDesktopMode()) {
            try {
                if (isExpand) {
                    View view3 = this.owner.mSearchRoot;
                    if (view3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                        throw null;
                    }
                    // When expanding, a navigation view of height 0 is left alone. Otherwise it is
                    // collapsed if the search view exists and lacks focus, and hidden if the
                    // search view is focused or absent.
                    if (((ConstraintLayout) view3.findViewById(R.id.clNavView)).getHeight() != 0) {
                        WebSearchView webSearchView2 = this.owner.webSearchView;
                        if (webSearchView2 != null && !webSearchView2.hasFocus()) {
                            BottomNavAnimatorHelper bottomNavAnimatorHelper = DefaultInstanceHolder2.DEFAULT;
                            View view4 = this.owner.mSearchRoot;
                            if (view4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                                throw null;
                            }
                            bottomNavAnimatorHelper.collapse(view4);
                        } else {
                            BottomNavAnimatorHelper bottomNavAnimatorHelper2 = DefaultInstanceHolder2.DEFAULT;
                            View view5 = this.owner.mSearchRoot;
                            if (view5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                                throw null;
                            }
                            bottomNavAnimatorHelper2.hide(view5);
                        }
                    }
                } else {
                    BottomNavAnimatorHelper bottomNavAnimatorHelper3 = DefaultInstanceHolder2.DEFAULT;
                    View view6 = this.owner.mSearchRoot;
                    if (view6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                        throw null;
                    }
                    // When collapsing, the navigation view is expanded only from height 0.
                    if (((ConstraintLayout) view6.findViewById(R.id.clNavView)).getHeight() == 0) {
                        View view7 = this.owner.mSearchRoot;
                        if (view7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                            throw null;
                        }
                        bottomNavAnimatorHelper3.expand(view7);
                    }
                }
            } catch (Exception e) {
                LogUtils.INSTANCE.e("WebDetailActivity", e.getMessage());
            }
        }
        // Google or floating keyboards and split screen take the floating path; otherwise the
        // state is reported only outside dark mode.
        if (isGoogleOrFloatIme || DeviceUtil2.isSplitScreen()) {
            this.owner.handleFloatImeScene(isExpand);
        } else if (!ViewUtils2.isDarkMode()) {
            this.owner.dispatchImeState("animStart", isExpand);
        }
    }

    @Override // unnamed.AnimatorCallback
    public final void onProgress(float fraction) {
        // The radius is 26 dp, or 28 dp when a search view exists and the feature is on. It scales
        // linearly: a fraction of 0.5 with 28 dp gives 14 dp in pixels.
        float f = 26.0f;
        if (this.owner.webSearchView != null && MainPageConfigManager.isFeatureEnabled()) {
            f = 28.0f;
        }
        CornerRadiusView searchBlurView = this.owner.getCornerRadiusView();
        if (searchBlurView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
            throw null;
        }
        CornerRadiusView.Companion.applyRoundedBackground(searchBlurView, fraction * ScreenUtils.dpToPx(AppContextHolder2.getApplication(), f));
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimEnd(boolean isExpand, boolean isGoogleOrFloatIme) {
        View rootView = this.owner.mSearchRoot;
        if (rootView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        LogUtils.INSTANCE.i("WebImeAnimator", "animEnd isShow:" + isExpand + "; tY:" + rootView.getTranslationY() + "; isFloatIme:" + isGoogleOrFloatIme);
        WebSearchView webSearchView = this.owner.webSearchView;
        if (webSearchView != null) {
            webSearchView.setImeAnimRunning(false);
        }
        // On Android R and later outside desktop mode, a bottom-view animation still running when
        // the keyboard animation ends is cancelled.
        if (DeviceUtil2.isAndroidROrAbove() && !DeviceUtil2.isDesktopMode()) {
            AnimatorSet animSetByBottomView = DefaultInstanceHolder2.DEFAULT.animSetByBottomView;
            if (animSetByBottomView != null && animSetByBottomView.isRunning()) {
                LogUtils.INSTANCE.i("BottomNavAnimatorHelper", "softInputAnimEnd, animSetByBottomView cancel");
                animSetByBottomView.cancel();
            }
        }
        if (isGoogleOrFloatIme || DeviceUtil2.isSplitScreen()) {
            this.owner.handleFloatImeScene(isExpand);
        } else if (!ViewUtils2.isDarkMode()) {
            View view2 = this.owner.mSearchRoot;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            // A root back at translationY 0 is reported as collapsed whatever isExpand says;
            // otherwise isExpand is reported as given.
            if (view2.getTranslationY() == 0.0f) {
                this.owner.dispatchImeState("animEnd", false);
            } else {
                this.owner.dispatchImeState("animEnd", isExpand);
            }
        }
    }

    @Override // unnamed.AnimatorCallback
    public final void onAnimPrepare() {
        // A showing popup is dismissed before the running flag that onAnimEnd later clears is set.
        WebSearchView webSearchView = this.owner.webSearchView;
        if (webSearchView != null) {
            LogUtils.INSTANCE.i("WebSearchView", "hidePopupWindow");
            PopupWindow popupWindow = webSearchView.getPopWindow();
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        }
        WebSearchView webSearchView2 = this.owner.webSearchView;
        if (webSearchView2 != null) {
            webSearchView2.setImeAnimRunning(true);
        }
    }

    @Override // unnamed.AnimatorCallback
    public final void onResetToBottom() {
        LogUtils.INSTANCE.i("WebImeAnimator", "resetToBottom");
        this.owner.showDefaultSearchView("reset");
    }

    /**
     * Cancellation reports nothing and leaves the running flag from onAnimPrepare as it is.
     */
    @Override // unnamed.AnimatorCallback
    public final void onAnimCancel() {
    }
}
