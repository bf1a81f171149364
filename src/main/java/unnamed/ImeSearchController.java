/*
 * Keeps the home page's search box in step with the soft keyboard across the activity lifecycle.
 * restoreInstanceState sets the soft input mode, subscribes to the search-change and screen-off
 * buses, and installs one TranslateInsetsAnimationCallback that moves searchRoot with the keyboard
 * insets. releaseWinCallback detaches that callback and resets the view, and onResume installs a
 * new one. The other lifecycle and gesture hooks mostly toggle flags on that callback.
 * showDefaultSearchView is the shared reset to zero translation and the resting blur look. The
 * view fields are assigned from outside. Reading searchRoot, contentView, searchBlurView or
 * navigationView before they are set throws UninitializedPropertyAccessException, and onDestroy
 * undoes the subscriptions.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.presentation.view.CornerRadiusView;

import androidx.core.view.ViewCompat;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.view.insetanimation.TranslateInsetsAnimationCallback;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.uikit.phone.hwedittext.widget.HwEditText;

import java.util.LinkedHashMap;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImeSearchController implements ActivityLifecycle2, SearchPanelCallbacks {
    /**
     * View lifted by the keyboard height through a negative translationY; 0 is the resting
     * position that showDefaultSearchView restores.
     */
    public View searchRoot;
    /**
     * Background behind the search box. Its alpha is 1 while the keyboard is shown or immersive
     * blur is on, and 0.3 at rest without blur.
     */
    public View searchBlurView;
    /**
     * Receives the apply-insets listener, while searchRoot receives the insets-animation callback.
     */
    public LinearLayout contentView;
    public FrameLayout frameContainer;
    /**
     * May stay null; each use checks it first.
     */
    public SearchBoxView searchBoxView;
    /**
     * Used only to post configuration work onto the UI message queue.
     */
    public View navigationView;
    public final HomeActivity activity;
    /**
     * Read only by the tablet hiboard branch of handleNewIntent, and set back to false at the end
     * of each call there.
     */
    public boolean imeShowing;

    /** Set while a text field outside the search box (a dialog's input) owns the keyboard and wants the cancel tap. */
    public static boolean isCallingHas;

    /** What such a field does when the user cancels its input (the survey dialog clears its focus). */
    public kotlin.jvm.functions.Function0<kotlin.Unit> click;
    public boolean stateFlag;
    /**
     * Last value of orientationKey(); onConfigurationChanged compares against it to decide whether
     * to close the keyboard.
     */
    public String lastOrientationKey;
    /**
     * Null until installInsetsCallback runs and again after releaseWinCallback, so every user
     * checks it for null.
     */
    public TranslateInsetsAnimationCallback insetsCallback;
    /**
     * Kept because observeForever is not bound to a lifecycle; onDestroy needs this exact instance
     * to remove it.
     */
    public MainPageObserver screenOffObserver;
    /**
     * Unregistered in onDestroy when it has been set.
     */
    public MultiModeContentObserver contentObserver;
    /**
     * Lazy so that the same observer instance is used to subscribe in restoreInstanceState and to
     * unsubscribe in onDestroy.
     */
    public final Lazy searchObserver;
    /**
     * Lazy so that the same listener instance is handed to the insets callback and called directly
     * by handleNewIntent.
     */
    public final Lazy animController;

    /**
     * Only stores the activity; the view fields must be assigned before the lifecycle hooks run.
     */
    public ImeSearchController(HomeActivity homeActivity) {
        Intrinsics.checkNotNullParameter(homeActivity, "activity");
        this.activity = homeActivity;
        this.lastOrientationKey = "";
        this.searchObserver = LazyKt.lazy(new ImeControllerLazy(this, 0));
        this.animController = LazyKt.lazy(new ImeControllerLazy(this, 1));
    }

    /**
     * Sends each blur capability flag as "1" or "0", plus the keyboard name, under one tracking
     * event id.
     */
    public static void reportImmersiveState() {
        Tracker2 tracker2 = Tracking.tracker;
        LinkedHashMap params = new LinkedHashMap();
        params.put("cloud_sw_type", "4");
        params.put("immersive_blur_switch", ImmersiveBlurUtil.blurSupported ? "1" : "0");
        params.put("immersive_device_support", BlurUtil2.viewBlurEnabled ? "1" : "0");
        params.put("immersive_ime_support", ImmersiveBlurUtil.imeBlurSupported ? "1" : "0");
        params.put("immersive_ime_result", ImmersiveBlurUtil.isImmersiveBlurEnabled(true) ? "1" : "0");
        params.put("ime_name", String.valueOf(ImeInfo.imeName));
        tracker2.reportEvent("881301010012", params);
    }

    @Override
    public final void onEnterBackground() {
    }

    @Override
    public final void handleNewIntent(Intent intent) {
        boolean z = ImmersiveBlurUtil.blurSupported;
        // Refreshes keyboard blur support before the blur option is reapplied to the edit text.
        ImmersiveBlurUtil.updateImeBlurSupport();
        SearchBoxView searchBoxView = this.searchBoxView;
        if (searchBoxView != null) {
            HwEditText editText = searchBoxView.getEditText();
            if (editText != null) {
                ImmersiveBlurUtil.setImeOptionsBlur(editText, false);
            }
        }
        String tag = InvalidClickHelper.tag;
        View searchRoot = this.searchRoot;
        if (searchRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        // Keyboard visibility is sampled before initSearchViewAnim runs.
        boolean imeShow = InvalidClickHelper.isImeVisible(searchRoot, false);
        LogUtils.INSTANCE.i("ImeAnim", CommonUtils.concatBooleans("onNewIntent imeShowing:", imeShow, " ", this.imeShowing));
        initSearchViewAnim();
        // A hidden keyboard means a plain reset. A visible one restores the raised position
        // directly only on a tablet that was tracking the keyboard as showing, and only when the
        // intent came from "hiboard".
        if (!imeShow) {
            showDefaultSearchView("onNewIntent");
        } else if (DeviceUtil2.isTablet() && this.imeShowing) {
            Set set = HomeAnimActivity.launcherTags;
            if (Intrinsics.areEqual(AppSearchHelper.getFromExtra(intent), "hiboard")) {
                View view = this.searchRoot;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                    throw null;
                }
                // The search root is lifted by the full keyboard height. A height under 100 px is
                // passed on as the floating-keyboard flag of the show's end (onAnimEnd).
                float mockTrans = InvalidClickHelper.getImeHeight(view);
                View searchRoot2 = this.searchRoot;
                if (searchRoot2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                    throw null;
                }
                LogUtils.INSTANCE.i("ImeAnim", "restore searchView " + searchRoot2.getTranslationY() + " " + mockTrans);
                View searchRoot3 = this.searchRoot;
                if (searchRoot3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                    throw null;
                }
                // Negative moves up. For example, a keyboard height of 900 gives translationY
                // -900, and the blur view goes fully opaque to match.
                searchRoot3.setTranslationY(-mockTrans);
                View view2 = this.searchBlurView;
                if (view2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                    throw null;
                }
                view2.setAlpha(1.0f);
                ((ImeAnimationListener) this.animController.getValue()).onAnimEnd(true, mockTrans < 100.0f);
            }
        }
        // Set back on every path, so the next intent starts from false.
        this.imeShowing = false;
    }

    @Override
    public final void restoreInstanceState(Bundle bundle) {
        if (DeviceUtil2.isAndroidROrAbove()) {
            // The window does not resize for the keyboard; the insets callback moves the view
            // instead.
            this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
        // The logger and the mode read below only feed logging.
        LogUtils logUtils = LogUtils.INSTANCE;
        int n = this.activity.getWindow().getAttributes().softInputMode;
        LiveEventBus.INSTANCE.get("hn_search_change", HnSearchEvent.class).observe(this.activity, (Observer) this.searchObserver.getValue());
        // Baseline for the orientation check in onConfigurationChanged.
        this.lastOrientationKey = orientationKey();
        initSearchViewAnim();
        MainPageObserver mainPageObserver = new MainPageObserver(this, 0);
        // Observer is kept in screenOffObserver so that onDestroy can remove it.
        LiveEventBus.INSTANCE.get("SCREEN_OFF", Object.class).observeForever(mainPageObserver);
        this.screenOffObserver = mainPageObserver;
        // A missing bundle or key counts as a fresh start. saveInstanceState always writes true,
        // so a recreated activity skips the blur setup below.
        boolean restored = bundle != null ? bundle.getBoolean("isRestoreState", false) : false;
        String tag = InvalidClickHelper.tag;
        boolean imeShow = InvalidClickHelper.isImeVisible(this.activity.getWindow().getDecorView(), false);
        // The blur style follows the current keyboard state only on a fresh start, and only if the
        // blur view is a CornerRadiusView.
        if (!restored) {
            View searchBlurView = this.searchBlurView;
            if (searchBlurView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                throw null;
            }
            CornerRadiusView blurView = searchBlurView instanceof CornerRadiusView ? (CornerRadiusView) searchBlurView : null;
            if (blurView != null) {
                blurView.setSearchViewBgBlur(imeShow);
                blurView.postInvalidate();
            }
        }
        // With the keyboard down, the page starts in the resting layout.
        if (!imeShow) {
            showDefaultSearchView("onCreate");
        }
    }

    /**
     * Floating-keyboard path: the search root is not moved. Without immersive blur, the blur
     * view's alpha goes to 1 when shown and 0.3 when hidden, and the box colours are updated in
     * either case.
     */
    public final void dealFloatImeScene(boolean isShow) {
        LogUtils.INSTANCE.i("ImeAnim", "dealFloatImeScene imeShow:" + isShow);
        if (!ImmersiveBlurUtil.isImmersiveBlurEnabled(true)) {
            View searchBlurView = this.searchBlurView;
            if (searchBlurView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                throw null;
            }
            searchBlurView.setAlpha(isShow ? 1.0f : 0.3f);
        }
        notifySearchView("floatIme", isShow);
    }

    @Override
    public final boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    /**
     * Joins the orientation constant and the folding-screen flag. For example, landscape (2) with
     * the flag false gives "2_false"; a change in either part counts as a change.
     */
    public final String orientationKey() {
        return this.activity.getResources().getConfiguration().orientation + "_" + DeviceUtil2.isFoldingScreenFull();
    }

    /**
     * With the keyboard up, closing it is the only step. Otherwise the target is 76dip plus the
     * status bar height.
     */
    @Override
    public final void onDismiss() {
        String tag = InvalidClickHelper.tag;
        View view = this.searchRoot;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        if (InvalidClickHelper.isImeVisible(view, false)) {
            AppSearchHelper.closeKeyboard(this.activity, new ImeCloseParam("hideFinishSoft"));
        } else {
            int i = AppContextHolder2.getApplication().getResources().getDimensionPixelSize(R.dimen.ui_76_dip);
            View view2 = this.searchRoot;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            // Falls back to the global status bar height when the lookup through the view gives 0.
            int b = StatusBarUtils.statusBarHeight(view2);
            if (b == 0) {
                View view3 = this.searchRoot;
                if (view3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                    throw null;
                }
                b = StatusBarUtils.getStatusBarHeight();
            }
            // Example: 76dip at density 3 is 228 px, and with a 90 px status bar the total is 318.
            int i2 = i + b;
            View view4 = this.searchRoot;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            // The float translation is compared with the int total. Only a root not already at
            // that total and at full alpha animates to 0 over 180 ms with a linear curve; any
            // other case just logs.
            if (view4.getTranslationY() != i2) {
                View view5 = this.searchRoot;
                if (view5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                    throw null;
                }
                if (!(view5.getAlpha() < 1.0f)) {
                    View searchView = this.searchRoot;
                    if (searchView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                        throw null;
                    }
                    ObjectAnimator duration = ObjectAnimator.ofFloat(searchView, "translationY", searchView.getTranslationY(), 0.0f).setDuration(180L);
                    duration.setInterpolator(new LinearInterpolator());
                    duration.start();
                    return;
                }
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            View view6 = this.searchRoot;
            if (view6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            logUtils.i("ImeAnim", "exitAnimateNoIme tY is same as totalHeight; alpha:" + view6.getAlpha());
        }
    }

    /**
     * Installs the insets callback if it is missing and clears its imeShowPending flag.
     * handleNewIntent and restoreInstanceState both call it before deciding on a reset.
     */
    public final void initSearchViewAnim() {
        LogUtils logUtils = LogUtils.INSTANCE;
        View searchView = this.searchRoot;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        logUtils.i("ImeAnim", "initSearchViewAnim ty:" + searchView.getTranslationY());
        installInsetsCallback();
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.imeShowPending = false;
        }
    }

    @Override
    public final boolean finish() {
        return false;
    }

    @Override
    public final void onGestureEnd() {
        // Pairs with onGestureStart to release the translation lock.
        LogUtils.INSTANCE.i("ImeAnim", "gestureEnd");
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.translationLocked = false;
        }
    }

    @Override
    public final void onRelaunch() {
        // The reset is done only if the keyboard is visible. Detaching the callback also resets
        // the view, and onResume installs a fresh callback.
        String tag = InvalidClickHelper.tag;
        View searchRoot = this.searchRoot;
        if (searchRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        if (InvalidClickHelper.isImeVisible(searchRoot, false)) {
            showDefaultSearchView("homeKey");
        }
        releaseWinCallback("homeKey");
    }

    @Override
    public final void onMultiWindowChanged(boolean inMultiWindow, Configuration newConfig) {
    }

    @Override
    public final void onAttach(PageTransition path) {
        // Leaving the gesture lock set after the page attaches would keep the keyboard from moving
        // the search root.
        LogUtils.INSTANCE.i("ImeAnim", "onEnterEnd");
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.translationLocked = false;
        }
    }

    /**
     * Does nothing when a callback already exists. One instance serves as both contentView's
     * apply-insets listener and searchRoot's insets-animation callback, so both paths share its
     * flags. The instance made here starts with default flags.
     */
    public final void installInsetsCallback() {
        if (this.insetsCallback == null) {
            View searchRoot = this.searchRoot;
            if (searchRoot == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            this.insetsCallback = new TranslateInsetsAnimationCallback(searchRoot, this.activity, 0, (ImeAnimationListener) this.animController.getValue());
            LinearLayout contentView = this.contentView;
            if (contentView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContentView");
                throw null;
            }
            ViewCompat.setOnApplyWindowInsetsListener(contentView, this.insetsCallback);
            View view = this.searchRoot;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            ViewCompat.setWindowInsetsAnimationCallback(view, this.insetsCallback);
        }
    }

    @Override
    public final void onLowMemory() {
    }

    @Override
    public final void onPostCreate(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
    }

    /**
     * Both hooks are detached before the view is reset, and the field is cleared so that
     * installInsetsCallback builds a new instance later.
     */
    public final void releaseWinCallback(String scene) {
        LogUtils.INSTANCE.i("ImeAnim", scene.concat(" releaseWinCallback"));
        LinearLayout contentView = this.contentView;
        if (contentView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContentView");
            throw null;
        }
        ViewCompat.setOnApplyWindowInsetsListener(contentView, null);
        View view = this.searchRoot;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        ViewCompat.setWindowInsetsAnimationCallback(view, null);
        showDefaultSearchView("release");
        this.insetsCallback = null;
    }

    @Override
    public final void onGestureStart() {
        LogUtils.INSTANCE.i("ImeAnim", "gestureStart");
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback == null) {
            return;
        }
        // Locks translation while a gesture runs, so keyboard animations do not fight the drag.
        // onGestureEnd and onAttach release the lock.
        insetsAnimationCallback.translationLocked = true;
    }

    @Override
    public final void onUserLeaveHint() {
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onGestureMove(int target) {
        // Only logs; the translation during a drag is left to the insets callback.
        LogUtils.INSTANCE.i("ImeAnim", StringFormat.concat("gestureMove distance:", target));
    }

    /**
     * Configuration work is posted first. When the orientation key changed and the keyboard is up,
     * the keyboard is closed. Phones (neither fold nor pad/tablet) first mark the callback's
     * animation as running.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        postConfigurationChanged();
        String orientationKey = orientationKey();
        boolean areEqual = Intrinsics.areEqual(this.lastOrientationKey, orientationKey);
        HomeActivity homeActivity = this.activity;
        if (!areEqual) {
            String tag = InvalidClickHelper.tag;
            if (InvalidClickHelper.isImeVisible(homeActivity.getWindow().getDecorView(), false)) {
                if (!DeviceUtil2.isFoldScreenFlag() && !DeviceUtil2.isPadOrTablet()) {
                    TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
                    if (insetsAnimationCallback != null) {
                        insetsAnimationCallback.animationRunning = true;
                        LogUtils.INSTANCE.i("InsetCb", "setAni true");
                    }
                }
                AppSearchHelper.closeKeyboard(homeActivity, new ImeCloseParam("hideSoftConfigChanged"));
            }
        }
        // Stored whether or not the key changed, so the next comparison uses the newest layout.
        this.lastOrientationKey = orientationKey;
        // A null or false foreground value skips the reset, because only Boolean.TRUE matches.
        if (Intrinsics.areEqual(homeActivity.getHomeActivityViewModel().isForeground.getValue(), Boolean.TRUE)) {
            showDefaultSearchView("onConfigurationChanged");
        }
    }

    /**
     * Order matters. The insets hooks are released and the view is reset first, then the dimmed
     * look is forced, and only then are the bus observers and the content observer removed.
     */
    @Override
    public final void onDestroy() {
        LogUtils logUtils = LogUtils.INSTANCE;
        logUtils.i("ImeAnim", "onDestroy");
        HomeActivity homeActivity = this.activity;
        BottomBarBinding bottomBarBinding = homeActivity.resultPageSession;
        if (bottomBarBinding != null) {
            bottomBarBinding.onLifecycleEvent("onActivityDestroyed", true);
        }
        logUtils.i("ImeAnim", "finish");
        releaseWinCallback("finish");
        View view = this.searchRoot;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        view.setTranslationY(0.0f);
        if (!ImmersiveBlurUtil.isImmersiveBlurEnabled(true)) {
            View view2 = this.searchBlurView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                throw null;
            }
            view2.setAlpha(0.3f);
        }
        LiveEventBus.INSTANCE.get("hn_search_change", HnSearchEvent.class).removeObserver((Observer) this.searchObserver.getValue());
        MainPageObserver mainPageObserver = this.screenOffObserver;
        if (mainPageObserver != null) {
            LiveEventBus.INSTANCE.get("SCREEN_OFF", Object.class).removeObserver(mainPageObserver);
        }
        MultiModeContentObserver multiModeContentObserver = this.contentObserver;
        if (multiModeContentObserver != null) {
            homeActivity.getContentResolver().unregisterContentObserver(multiModeContentObserver);
        }
    }

    /**
     * Below Android R the soft input mode is left as it is, so a visible keyboard on pause makes
     * the view reset. skipImeAnimation set here is cleared again by onStart and onResume.
     */
    @Override
    public final void onPause() {
        LogUtils logUtils = LogUtils.INSTANCE;
        if (!DeviceUtil2.isAndroidROrAbove()) {
            String tag = InvalidClickHelper.tag;
            if (InvalidClickHelper.isImeShown(this.activity)) {
                showDefaultSearchView("onPause");
            }
        }
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback != null) {
            // Set on the existing callback only; with none installed, the method has nothing more
            // to do.
            insetsAnimationCallback.skipImeAnimation = true;
        }
        TranslateInsetsAnimationCallback insetsAnimationCallback2 = this.insetsCallback;
        if (insetsAnimationCallback2 == null) {
            return;
        }
        insetsAnimationCallback2.imeShowPending = false;
    }

    @Override
    public final void saveInstanceState(Bundle outState) {
        // Writes the flag that restoreInstanceState reads to tell recreation from a fresh start.
        Intrinsics.checkNotNullParameter(outState, "outState");
        LogUtils logUtils = LogUtils.INSTANCE;
        outState.putBoolean("isRestoreState", true);
    }

    @Override
    public final void onRelease() {
        // Same teardown as onRelaunch, logged under a different scene tag.
        releaseWinCallback("finishAnim");
    }

    @Override
    public final void onAttachedWindow() {
    }

    @Override
    public final void onStart() {
        LogUtils logUtils = LogUtils.INSTANCE;
        // No-op when the callback has been released; onResume then installs one.
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback == null) {
            return;
        }
        insetsAnimationCallback.skipImeAnimation = false;
    }

    @Override
    public final void onStop() {
        LogUtils.INSTANCE.i("ImeAnim", "onStop");
        BottomBarBinding bottomBarBinding = this.activity.resultPageSession;
        if (bottomBarBinding != null) {
            bottomBarBinding.onLifecycleEvent("onActivityStopped", false);
        }
    }

    /**
     * Clears the skip flag on an existing callback, then reinstalls one if releaseWinCallback
     * removed it.
     */
    @Override
    public final void onResume() {
        LogUtils logUtils = LogUtils.INSTANCE;
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.skipImeAnimation = false;
        }
        installInsetsCallback();
    }

    @Override
    public final void onDetach(PageTransition path) {
    }

    public final void onUserInteraction() {
    }

    /**
     * Losing focus with the keyboard hidden notifies the result page session. The insets callback
     * then follows the focus through translateEnabled, re-reads keyboard visibility from its own
     * view, and starts its observer job.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        String tag;
        if (!hasFocus) {
            tag = InvalidClickHelper.tag;
            View view = this.searchRoot;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
                throw null;
            }
            if (!InvalidClickHelper.isImeVisible(view, false)) {
                BottomBarBinding bottomBarBinding = this.activity.resultPageSession;
                if (bottomBarBinding != null) {
                    bottomBarBinding.onLifecycleEvent("onWindowFocusChanged", false);
                }
            }
        }
        TranslateInsetsAnimationCallback insetsAnimationCallback = this.insetsCallback;
        if (insetsAnimationCallback != null) {
            insetsAnimationCallback.translateEnabled = hasFocus;
            tag = InvalidClickHelper.tag;
            View view2 = insetsAnimationCallback.searchView;
            // The second argument is true here, while every other visibility check in this class
            // passes false.
            insetsAnimationCallback.imeVisible = InvalidClickHelper.isImeVisible(view2, true);
            float y = view2.getTranslationY();
            insetsAnimationCallback.launchObserverJob();
            LogUtils logUtils = LogUtils.INSTANCE;
            boolean z = insetsAnimationCallback.imeVisible;
            boolean z2 = insetsAnimationCallback.animationRunning;
            StringBuilder builder = new StringBuilder("updateFocus1:").append(hasFocus).append(";").append(z).append(" ");
            builder.append(z2);
            builder.append(" ");
            builder.append(y);
            logUtils.i("InsetCb", builder.toString());
        }
        LogUtils logUtils2 = LogUtils.INSTANCE;
        tag = InvalidClickHelper.tag;
        View view3 = this.searchRoot;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        logUtils2.i("ImeAnim", CommonUtils.concatBooleans("onWindowFocusChg:", hasFocus, ", imeShow:", InvalidClickHelper.isImeVisible(view3, false)));
    }

    /**
     * The launcher's navigation exit (hn_search_type_navigation, MainPageObserver): hides a showing
     * keyboard and clears the search box's focus, as the other IME animators do on that event.
     */
    public final void handleNavigation() {
        LogUtils.INSTANCE.i("ImeAnim", "handleNavigation");
        View root = this.searchRoot;
        if (root != null && InvalidClickHelper.isImeVisible(root, false)) {
            androidx.core.view.WindowInsetsControllerCompat insetsController = ViewCompat.getWindowInsetsController(root);
            // ViewCompat returns no controller when the view is not attached to a window.
            if (insetsController != null) {
                insetsController.hide(androidx.core.view.WindowInsetsCompat.Type.ime());
            }
        }
        SearchBoxView box = this.searchBoxView;
        if (box != null) {
            box.clearFocus();
        }
    }

    /**
     * Runs the configuration follow-up after the messages already queued on the UI thread.
     */
    public final void postConfigurationChanged() {
        View view = this.navigationView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("navigationView");
            throw null;
        }
        view.post(new DispatchRunnable5(this, 23));
    }

    /**
     * Common reset. The box goes to full alpha and the root goes to translation 0. Without
     * immersive blur, the blur view dims to 0.3 and gets the non-blur rounded background; with
     * blur it stays fully opaque. The colours are then updated as keyboard hidden.
     */
    public final void showDefaultSearchView(String scene) {
        LogUtils.INSTANCE.i("ImeAnim", "showDefaultSearchView start fromTag:".concat(scene));
        View view = this.searchBoxView;
        if (view != null) {
            view.setAlpha(1.0f);
        }
        View searchRoot = this.searchRoot;
        if (searchRoot == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mSearchRoot");
            throw null;
        }
        searchRoot.setTranslationY(0.0f);
        if (!ImmersiveBlurUtil.isImmersiveBlurEnabled(true)) {
            View searchView = this.searchBlurView;
            if (searchView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                throw null;
            }
            searchView.setAlpha(0.3f);
            View view2 = this.searchBlurView;
            if (view2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                throw null;
            }
            float dimension = view2.getContext().getResources().getDimension(com.hihonor.feed.R.dimen.ui_26_dip);
            View view3 = this.searchBlurView;
            if (view3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                throw null;
            }
            // The radius array holds the same 26dip value twice.
            view3.setBackgroundDrawable(DrawableUtils.createRoundRectDrawable(R.color.bg_search_view_not_blur, new float[]{dimension, dimension}));
        } else {
            View view4 = this.searchBlurView;
            if (view4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("searchBlurView");
                throw null;
            }
            view4.setAlpha(1.0f);
        }
        notifySearchView("showDefault", false);
    }

    /**
     * No-op when the search box has not been assigned.
     */
    public final void notifySearchView(String fromTag, boolean imeShow) {
        SearchBoxView searchBoxView = this.searchBoxView;
        if (searchBoxView != null) {
            searchBoxView.updateColors(fromTag, imeShow);
        }
    }
}
