/*
 * Controls a floating AI-search capsule on the home page. canShowEntrance decides whether it may
 * appear, showEntrance places it at a default or remembered spot, and dismissEntrance takes it
 * down with or without a disappear animation. Page-transition callbacks set or clear enterFinished
 * and the pending flags, animation and hidden callbacks dismiss the capsule, and configuration
 * changes forget the saved position and re-evaluate. The flags and savedX/savedY are shared state
 * that these methods read and write. The capsule controller, the entrance view and the
 * LiveEventBus observers are lazy values, and onFragmentDestroyed unregisters everything and
 * removes the capsule view.
 */
package unnamed;

import kotlin.Pair;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.life.base.HomeFragmentAnimWrapper;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.feature.mainpage.presentation.page.home.HomeFragment;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.LanguageUtilsKt;
import com.hihonor.uikit.hnlogger.widget.HnLogger;

import java.lang.ref.WeakReference;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;

public final class AiEntranceHelper extends FragmentAnimListener implements SearchPanelCallbacks, ActivityLifecycle2, LifecycleListener {
    public final HomeActivity activity;
    /**
     * Capsule window x/y captured by dismissEntrance so that the next show reappears there. -1 in
     * both means nothing is saved, and showEntrance then uses the default spot.
     * onConfigurationChanged resets both to -1.
     */
    public int savedX;
    public int savedY;
    /**
     * Set by onAttach and cleared by onDetach and onDismiss. canShowEntrance returns false while
     * it is false.
     */
    public boolean enterFinished;
    /**
     * While pendingShow is true, showEntrance returns at once. onAttach repositions only when both
     * flags are set. dismissEntrance, onDismiss and repositionEntrance clear both.
     */
    public boolean pendingShow;
    public boolean pendingReposition;
    /**
     * True from the end of showEntrance until dismissEntrance. It stops a second show from
     * running, and dismissEntrance does nothing while it is false.
     */
    public boolean entranceShown;
    public final HomeFragment homeFragment;
    public final int[] location;
    /**
     * Observers for LiveEventBus keys, removed in onFragmentDestroyed. Reading them there creates
     * any observer that was never built.
     */
    public final Lazy appRecommendObserver;
    public final Lazy configCompletedObserver;
    public final Lazy dialogShowingObserver;
    public final Lazy entranceView;
    public final Lazy capsuleController;
    public final CapsuleController capsuleListener;

    /**
     * activity is checked for null and throws if it is missing. homeFragment is not checked but is
     * dereferenced by most callbacks. None of the lazy values is built until its first getValue.
     */
    public AiEntranceHelper(HomeActivity activity, HomeFragment homeFragment) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
        this.homeFragment = homeFragment;
        this.savedX = -1;
        this.savedY = -1;
        this.location = new int[2];
        this.appRecommendObserver = LazyKt.lazy(new AiEntranceLazyInit(this, 0));
        this.configCompletedObserver = LazyKt.lazy(new AiEntranceLazyInit(this, 1));
        this.dialogShowingObserver = LazyKt.lazy(new AiEntranceLazyInit(this, 2));
        this.entranceView = LazyKt.lazy(new AiEntranceLazyInit(this, 3));
        this.capsuleController = LazyKt.lazy(new AiEntranceLazyInit(this, 4));
        this.capsuleListener = new CapsuleController(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
    }

    @Override
    public final void onRestart() {
    }

    @Override
    public final void onEnter() {
    }

    public final void onPageShow() {
    }

    /**
     * Runs when entering ends and marks it finished. If the fragment is not resumed, any pending
     * show is dropped. If both pending flags are set, the position is recomputed first. If nothing
     * is pending, the capsule is shown straight away. pendingShow set on its own, without
     * pendingReposition, leaves the capsule hidden.
     */
    @Override
    public final void onAttach(PageTransition pageTransition) {
        LogUtils.INSTANCE.i("AiEntranceHelper", "onEnterEnd");
        this.enterFinished = true;
        if (!this.homeFragment.isResumed()) {
            this.pendingShow = false;
        } else if (this.pendingShow && this.pendingReposition) {
            repositionEntrance();
        } else if (!this.pendingShow) {
            showEntrance(pageTransition);
        }
    }

    /**
     * Clearing enterFinished blocks canShowEntrance until the next onAttach.
     */
    @Override
    public final void onDetach(PageTransition pageTransition) {
        LogUtils.INSTANCE.i("AiEntranceHelper", "onEnterStart");
        this.enterFinished = false;
    }

    @Override
    public final void onEnterBackground() {
    }

    public final void onContentReady() {
    }

    @Override
    public final void onSelect() {
    }

    public final void onExitEnd() {
    }

    /**
     * Clears every flag before the animated dismissal, so a later onAttach starts from a clean
     * state and can show the capsule again.
     */
    @Override
    public final void onDismiss() {
        LogUtils.INSTANCE.i("AiEntranceHelper", "onExitStart");
        this.enterFinished = false;
        this.pendingReposition = false;
        this.pendingShow = false;
        dismissEntrance(true);
    }

    public final void onPageHide() {
    }

    @Override
    public final void onRelaunch() {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }

    @Override
    public final void onUserLeaveHint() {
    }

    @Override
    public final boolean finish() {
        return false;
    }

    @Override
    public final void onAttachedWindow() {
    }

    @Override
    public final void onMultiWindowChanged(boolean z, Configuration configuration) {
    }

    @Override
    public final void saveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "savedInstanceState");
    }

    @Override
    public final void onPostCreate(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void handleNewIntent(Intent intent) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final boolean shouldOverrideIntent(Intent intent) {
        return false;
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onLowMemory() {
    }

    /**
     * Pausing the page animation takes the capsule down with its disappear animation.
     */
    @Override
    public final void onAnimPause(HomeFragmentAnimWrapper fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LogUtils.INSTANCE.i("AiEntranceHelper", "onAnimPause");
        dismissEntrance(true);
    }

    @Override
    public final void onAnimResume(HomeFragmentAnimWrapper fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LogUtils.INSTANCE.i("AiEntranceHelper", "onAnimResume");
        // The capsule is not shown inline here. A DelayedRefresh coroutine is launched on
        // AppCoroutineScope instead.
        CoroutineLauncher.launch(AppCoroutineScope.INSTANCE, new DelayedRefresh(this, null));
    }

    @Override
    public final void onHidden(HomeFragmentAnimWrapper fragment, boolean z) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        LogUtils.INSTANCE.i("AiEntranceHelper", StringFormat.concat("onHidden ", z));
        // Only hiding dismisses, and it does so without animation. Becoming visible again does
        // nothing in this method.
        if (z) {
            dismissEntrance(false);
        }
    }

    public final void onTrimMemory(int i) {
    }

    /**
     * Undoes every registration in turn: the fragment animation callback, the activity's listener
     * list and component set, the three LiveEventBus observers, and finally the capsule's window
     * view.
     */
    @Override
    public final void onFragmentDestroyed(FragmentManager fm, Fragment f) {
        Intrinsics.checkNotNullParameter(fm, "fm");
        Intrinsics.checkNotNullParameter(f, "f");
        LogUtils.INSTANCE.i("AiEntranceHelper", "onFragmentDestroyed");
        this.homeFragment.removeAnimCallback(this);
        HomeActivity activity = this.activity;
        boolean isTransitionOwner = activity instanceof HomeAnimActivity;
        HomeAnimActivity animActivity;
        // The activity is unregistered only when it is a HomeAnimActivity. The same test guards
        // both the listener removal and removeComponent.
        if (isTransitionOwner) {
            animActivity = activity;
        } else {
            animActivity = null;
        }
        if (animActivity != null) {
            animActivity.listeners.remove(this);
        }
        if (!isTransitionOwner) {
            activity = null;
        }
        if (activity != null) {
            activity.removeComponent(this);
        }
        LiveEventBus bus = LiveEventBus.INSTANCE;
        bus.get("appRecommend", UserSettingValue.class).removeObserver((Observer) appRecommendObserver.getValue());
        Class<Boolean> booleanClass = boolean.class;
        bus.get("config_interface_call_completed", booleanClass).removeObserver((Observer) configCompletedObserver.getValue());
        bus.get("dialog_any_is_showing", booleanClass).removeObserver((Observer) dialogShowingObserver.getValue());
        // Calling getCapsuleController here builds the controller if it never existed, only so
        // that its view can be removed.
        getCapsuleController().removeParentView();
    }

    /**
     * Does nothing unless the capsule is shown. It saves the position, stops any running capsule
     * animation and clears the pending flags. With withAnimation true it then plays the disappear
     * animation and a fade on the blur view; with false it removes the capsule view at once.
     */
    public final void dismissEntrance(boolean withAnimation) {
        Animation animation;
        if (this.entranceShown) {
            LogUtils logUtils = LogUtils.INSTANCE;
            // Saving x/y before the view goes lets showEntrance put the capsule back in the same
            // place.
            this.savedX = getCapsuleController().params.x;
            this.savedY = getCapsuleController().params.y;
            this.entranceShown = false;
            getCapsuleController().removeNextStateMessage();
            WindowTransition windowTransition = getCapsuleController().capsuleAnimation;
            // A running animator is cancelled and its update listeners are dropped, so it cannot
            // move the window after dismissal. isAnimating is then cleared so that the disappear
            // check below is not blocked.
            if (windowTransition != null && windowTransition.animator != null) {
                if (windowTransition.animator.isRunning()) {
                    windowTransition.animator.cancel();
                }
                windowTransition.animator.removeAllUpdateListeners();
                windowTransition.animator = null;
            }
            getCapsuleController().isAnimating = false;
            this.pendingReposition = false;
            this.pendingShow = false;
            if (withAnimation) {
                FloatingCapsule capsuleController = getCapsuleController();
                FloatingCapsuleView floatingCapsuleView = capsuleController.parentView;
                if (floatingCapsuleView != null && floatingCapsuleView.isAttachedToWindow()) {
                    String str = capsuleController.tag;
                    HnLogger.info(str, "dismissed");
                    ActionTask actionTask = new ActionTask(capsuleController, 9);
                    FloatingCapsuleView floatingCapsuleView2 = capsuleController.parentView;
                    // The disappear animation runs only when the capsule is idle, not in ball mode
                    // and not expanded. Otherwise a warning is logged and the view stays.
                    if (!capsuleController.isAnimating && !floatingCapsuleView2.isBallMode && !floatingCapsuleView2.isExpanded) {
                        if (capsuleController.animatorManager != null) {
                            // With no known parent size there is nothing to animate against, so
                            // the view is removed directly.
                            if (capsuleController.parentWidth == 0 || capsuleController.parentHeight == 0) {
                                HnLogger.info(str, "capsuleDisappear mParentWidth or mParentHeight == 0, do not do anim");
                                capsuleController.removeParentView();
                            } else {
                                capsuleController.handler.removeMessages(0);
                                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) capsuleController.parentView.getLayoutParams();
                                // The direction follows the last movement: a capsule moving right
                                // disappears to the right, otherwise to the left.
                                CapsuleBounds capsuleBounds = new CapsuleBounds(capsuleController.parentView.isMovingRight ? CapsuleState.CAPSULE_RIGHT_DISAPPEAR : CapsuleState.CAPSULE_LEFT_DISAPPEAR, capsuleController.parentWidth, capsuleController.parentHeight, capsuleController.cornerRadiusDip);
                                WindowTransition transition = capsuleController.animatorManager.computeAnimState(capsuleBounds, capsuleController.screenWidth, capsuleController.rotation);
                                // Starting from the window's current y keeps the animation from
                                // jumping vertically.
                                transition.startY = layoutParams.y;
                                StateAnimator strategy = capsuleController.animatorManager.loadAnimParams(capsuleController.context, "disappear");
                                // actionTask is run as the animation's end listener.
                                strategy.endListener = actionTask;
                                transition.animateTo(capsuleController, strategy, true, capsuleBounds);
                            }
                        }
                    } else {
                        StringBuilder sb = new StringBuilder("capsuleDisappear: mIsAnimating = ");
                        sb.append(capsuleController.isAnimating);
                        sb.append(",mParentView.mIsBallState = ");
                        sb.append(capsuleController.parentView.isBallMode);
                        sb.append(",mParentView.mIsExpand = ");
                        sb.append(capsuleController.parentView.isExpanded);
                        HnLogger.warning(str, sb.toString());
                    }
                } else {
                    HnLogger.info(capsuleController.tag, "dismiss error: mParentView = " + floatingCapsuleView);
                }
                View view = (View) entranceView.getValue();
                Context context = null;
                if (view != null) {
                    context = view.getContext();
                }
                // The fade-out on the blur view starts whatever happened in the capsule branch
                // above, as long as blurView exists.
                Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.animation_ai_search_enter_out);
                View view2 = getCapsuleController().blurView;
                if (view2 != null) {
                    animation = loadAnimation;
                    view2.startAnimation(animation);
                    return;
                }
                return;
            }

            // Only the non-animated path removes the view here.
            getCapsuleController().removeParentView();
        }
    }

    /**
     * Acts only when the shown state disagrees with canShowEntrance. When they already match,
     * nothing happens.
     */
    public final void showOrHideEntrance() {
        LogUtils.INSTANCE.i("AiEntranceHelper", "showOrHideEntrance");
        if (canShowEntrance() && !this.entranceShown) {
            showEntrance(null);
        } else if (!canShowEntrance() && this.entranceShown) {
            dismissEntrance(false);
        }
    }

    public final void showEntrance(PageTransition pageTransition) {
        // Nothing happens unless all of these hold: showing is allowed, the capsule is neither
        // shown nor pending, and the fragment is resumed.
        if (!canShowEntrance() || this.entranceShown || this.pendingShow || !this.homeFragment.isResumed()) {
            return;
        }
        final FloatingCapsule capsuleController = getCapsuleController();
        Lazy lazyValue = this.entranceView;
        View view = (View) lazyValue.getValue();
        int dimension = (int) AppContextHolder2.getApplication().getResources().getDimension(R.dimen.capsule_big_half_height);
        final String str = capsuleController.tag;
        // The entrance view must carry the tag canBeAddInFloatingCapsule. For a null or untagged
        // view these branches only log, and the positioning below still runs.
        if (view == null) {
            HnLogger.error(str, "setContentView : view can not be null");
        } else if (!"canBeAddInFloatingCapsule".equals(view.getTag())) {
            HnLogger.error(str, "setContentView : this view can not be add in floating capsule");
        } else {
            capsuleController.blurCornerRadius = dimension;
            // The blur, width-fixing, title and content sub-views are found by tag, so the layout
            // must set those tags.
            capsuleController.blurView = view.findViewWithTag("rootViewForBlur");
            capsuleController.expandedView = view.findViewWithTag("viewForFixWidth");
            // The parent view is created once and points back to the controller through a weak
            // reference.
            if (capsuleController.parentView == null) {
                capsuleController.parentView = new FloatingCapsuleView(capsuleController.context);
                FloatingCapsuleView floatingCapsuleView = capsuleController.parentView;
                if (floatingCapsuleView.capsuleRef == null) {
                    floatingCapsuleView.capsuleRef = new WeakReference<>(capsuleController);
                }
            }
            // Any previous ball view is removed first, so the parent never holds two of them.
            if (capsuleController.ballView != null) {
                capsuleController.parentView.removeView(capsuleController.ballView);
            }
            capsuleController.ballView = view;
            capsuleController.ballView.setClickable(true);
            capsuleController.halfHiddenView = capsuleController.ballView.findViewWithTag("title");
            capsuleController.hiddenView = capsuleController.ballView.findViewWithTag("content");
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            capsuleController.ballView.setLayoutParams(layoutParams);
            capsuleController.parentView.addView(capsuleController.ballView);
            WindowManager.LayoutParams layoutParams2 = capsuleController.params;
            // The capsule window is told of touches outside it (ACTION_OUTSIDE).
            layoutParams2.flags = layoutParams2.flags | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }
        LogUtils.INSTANCE.i("AiEntranceHelper", "showEnterView");
        // With no saved position, y is 38% of the screen height (for example 912 px on a 2400 px
        // screen), and the side comes from the layout direction.
        if (this.savedY == -1 && this.savedX == -1) {
            FloatingCapsule capsuleController2 = getCapsuleController();
            boolean notRtl = !LanguageUtilsKt.isRTL();
            capsuleController2.updateScreenSize();
            capsuleController2.show((int) (capsuleController2.screenHeight * 0.38f), notRtl);
        } else {
            int i = this.savedX;
            // z is true when no x was saved or when x lies past the middle of the screen. With a
            // width of 1080, savedX 700 > 540 gives true.
            boolean z = i == -1 || i > ScreenUtils.getScreenWidth() / 2;
            View view2 = this.activity.searchViewContainer;
            // When searchViewContainer is null, show is not called in this branch, yet
            // entranceShown is still set below.
            if (view2 != null) {
                float d = InvalidClickHelper.getScreenY(view2);
                // availableY is the room left for the capsule under the search container: screen
                // height minus the container's top, the entrance height and the container height.
                // For example, 2400 - 300 - 150 - 200 = 1750, so a saved y of 1900 becomes 1750.
                // The clamp applies only when the container is on screen (d > 0).
                float availableY = ScreenUtils.getScreenHeight() - d - getEntranceHeight() - view2.getMeasuredHeight();
                if (this.savedY > availableY && d > 0.0f) {
                    this.savedY = (int) availableY;
                }
                getCapsuleController().show(this.savedY, z);
            }
        }
        View view3 = (View) lazyValue.getValue();
        Animation loadAnimation = AnimationUtils.loadAnimation(view3 != null ? view3.getContext() : null, R.anim.animation_ai_search_enter_in);
        View view4 = getCapsuleController().blurView;
        if (view4 != null) {
            view4.startAnimation(loadAnimation);
        }
        this.entranceShown = true;
        // The show event is reported unless the transition is OTHER. A null transition, as passed
        // by showOrHideEntrance and repositionEntrance, still reports it.
        if (pageTransition == PageTransition.OTHER) {
            return;
        }
        reportEntranceEvent("1");
    }

    /**
     * Clears both pending flags first. It goes on only if the fragment is resumed and the capsule
     * is not already up, then adjusts savedY to fit under the search container before calling
     * showEntrance.
     */
    public final void repositionEntrance() {
        this.pendingReposition = false;
        this.pendingShow = false;
        if (!this.homeFragment.isResumed() || this.entranceShown) {
            return;
        }
        View view = this.activity.searchViewContainer;
        if (view == null) {
            return;
        }
        float d = InvalidClickHelper.getScreenY(view);
        float availableY = ScreenUtils.getScreenHeight() - d - getEntranceHeight() - view.getMeasuredHeight();
        LogUtils logUtils = LogUtils.INSTANCE;
        ScreenUtils.getScreenHeight();
        view.getMeasuredHeight();
        getEntranceHeight();
        // If the container is not on screen (y <= 0), there is nothing to fit under, so the
        // capsule is shown without adjusting y.
        if (d <= 0.0f) {
            showEntrance(null);
            return;
        }
        boolean z = this.savedY != -1;
        if (z) {
            if (this.savedY > availableY) {
                this.savedY = (int) availableY;
            }
        }
        // With no saved y, if the room under the container is less than the 38% default,
        // availableY becomes the y. On a 2400 px screen the default is 912, so availableY 800
        // gives savedY 800. savedX stays -1, so showEntrance takes its saved-position branch with
        // z true.
        if (this.savedY == -1 && availableY < ScreenUtils.getScreenHeight() * 0.38f) {
            this.savedY = (int) availableY;
        }
        showEntrance(null);
    }

    /**
     * Sends a tracking event with a fixed tp_id and btn_type and the given event_type.
     * showEntrance passes "1".
     */
    public static void reportEntranceEvent(String str) {
        Tracking.tracker.onEvent("881301010019", kotlin.collections.MapsKt.mapOf(new Pair("tp_id", "H00"), new Pair("event_type", str), new Pair("btn_type", "6")));
    }

    /**
     * Split-screen, desktop and multi-split modes mark entering as finished. Only while the
     * fragment is visible is the saved position forgotten, so the capsule returns to its default
     * spot, and the shown state re-evaluated.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        Intrinsics.checkNotNullParameter(configuration, "newConfig");
        if (DeviceUtil2.splitScreenEnabled || DeviceUtil2.isDesktopMode() || DeviceUtil2.isMultiSplit()) {
            this.enterFinished = true;
        }
        if (!this.homeFragment.isVisible()) {
            return;
        }
        this.savedX = -1;
        this.savedY = -1;
        LogUtils.INSTANCE.i("AiEntranceHelper", "onConfigurationChanged");
        showOrHideEntrance();
    }

    /**
     * Every condition must hold: entering has finished; no desktop, multi-split or split-screen
     * mode is active; the AI entrance is enabled; the service agreement is accepted; there is no
     * split padding; and no dialog is showing. Missing split info counts as zero padding.
     */
    public final boolean canShowEntrance() {
        MainPageConfigManager mainPageConfigManager = MainPageConfigManager.INSTANCE;
        boolean isAiEntranceEnabled = MainPageConfigManager.isAiEntranceEnabled();
        SplitPadding splitPadding = this.activity.lastSplitInfo;
        SplitPadding splitPadding2 = splitPadding;
        if (splitPadding == null) {
            splitPadding2 = new SplitPadding(0, 0, 0);
        }
        boolean hasPadding = splitPadding2.hasPadding();
        DialogManager dialogManager = DialogManager.instance;
        boolean isDialogShowing = DialogManager.isDialogShowing(null);

        LogUtils.INSTANCE.getClass();

        return this.enterFinished
                && !DeviceUtil2.isDesktopMode()
                && !DeviceUtil2.isMultiSplit()
                && !DeviceUtil2.splitScreenEnabled
                && isAiEntranceEnabled
                && MainPageConfigManager.isServiceAgreed()
                && !hasPadding
                && !isDialogShowing;
    }

    /**
     * Uses the entrance view's measured height. It falls back to the ui_54_dip dimension when the
     * view is null or has not been measured yet (height 0).
     */
    public final int getEntranceHeight() {
        int resourceIdOfScreenIndex;
        Lazy lazyValue = this.entranceView;
        View view = (View) lazyValue.getValue();
        if (view != null && view.getMeasuredHeight() == 0) {
            resourceIdOfScreenIndex = this.activity.getResources().getDimensionPixelSize(R.dimen.ui_54_dip);
        } else {
            View view2 = (View) lazyValue.getValue();
            if (view2 != null) {
                resourceIdOfScreenIndex = view2.getMeasuredHeight();
            } else {
                resourceIdOfScreenIndex = this.activity.getResources().getDimensionPixelSize(R.dimen.ui_54_dip);
            }
        }
        return resourceIdOfScreenIndex;
    }

    /**
     * The first call builds the controller through the lazy value. Later calls return the same
     * instance.
     */
    public final FloatingCapsule getCapsuleController() {
        return (FloatingCapsule) capsuleController.getValue();
    }
}
