package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.utils.LogUtils;

/**
 * The home page's enter and finish animator sets, shared by the home animators (BaseHomeAnimator.getAnimator()).
 * The animators build the finish set themselves and store it in finishAnimatorSet; this class starts the enter
 * set and the delayed finish, and tells the activity's panel callbacks: onDetach when an enter starts,
 * onAttach when it ends (HomeAnimListener mode 0), onDismiss when a finish starts, onRelease before the
 * activity finishes. While an enter runs, the hwuiTask0 render thread runs at top priority
 * (PriorityHwuiRunnable) and gets its priority back at the end (ThreadPriorityResetTask).
 */
public final class HomeAnimController {
    private static final String TAG = "HomeAnim";

    public final HomeAnimActivity activity;
    public AnimatorSet enterAnimatorSet;
    public AnimatorSet finishAnimatorSet;
    /** The window blur shared with the activity and the page background; set by HomeAnimatorBase. */
    public LauncherAnimator blurExecutor;
    /** True only while the last configuration change came on a fold screen; other entry points reset it. */
    public boolean foldScreen;
    /** When the last enter started (System.currentTimeMillis()); a home press or window attach within 300 ms
     * of it quick-finishes. */
    public long enterStartTime;
    /** True while an enter or finish set runs. */
    public boolean animRunning;
    /** The hwuiTask0 thread's id (-1: not looked up or not found) and its priority before the raise. */
    public int hwuiThreadTid = -1;
    public int originalPriority;

    private final AnimatorListenerAdapter runState = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            animRunning = isEntering() || isExiting();
            if (animation == enterAnimatorSet) {
                ThreadUtils.timeoutExecutor.execute(new ThreadPriorityResetTask(HomeAnimController.this));
            }
        }
    };

    public HomeAnimController(HomeAnimActivity activity) {
        this.activity = activity;
    }

    public final boolean isEntering() {
        return enterAnimatorSet != null && enterAnimatorSet.isRunning();
    }

    public final boolean isExiting() {
        return finishAnimatorSet != null && finishAnimatorSet.isRunning();
    }

    public final void cancelAnimations() {
        if (enterAnimatorSet != null) {
            enterAnimatorSet.cancel();
        }
        if (finishAnimatorSet != null) {
            finishAnimatorSet.cancel();
        }
        animRunning = false;
    }

    /**
     * Fades the home view and the view behind it (wallpaper or content) in and slides the home view back to
     * its place. An enter never cuts off a running finish.
     */
    public final void startEnterAnim(View homeView, View backView, String fromTag, PageTransition transition) {
        LogUtils.INSTANCE.i(TAG, "startEnterAnim " + fromTag + " " + transition + " " + isExiting() + " " + isEntering() + " T1_");
        if (isExiting()) {
            return;
        }
        cancelAnimations();
        ObjectAnimator homeAlpha = ObjectAnimator.ofFloat(homeView, "alpha", homeView.getAlpha(), 1.0f);
        homeAlpha.setDuration(240L);
        homeAlpha.addUpdateListener(new AnimatorUpdateHandler(true, new BooleanHolder(), this));
        ObjectAnimator homeY = ObjectAnimator.ofFloat(homeView, "translationY", homeView.getTranslationY(), 0.0f);
        homeY.setDuration(240L);
        ObjectAnimator backAlpha = ObjectAnimator.ofFloat(backView, "alpha", backView.getAlpha(), 1.0f);
        backAlpha.setDuration(230L);
        enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.addListener(new HomeAnimListener(this, 0));
        enterAnimatorSet.addListener(runState);
        enterAnimatorSet.playTogether(homeAlpha, homeY, backAlpha);
        startEnter(transition);
    }

    /**
     * Brings the page back to fully shown (content at its place, home view and wallpaper opaque) after a gesture
     * ended without leaving or while the page was frozen. Both callers pass animate = true and
     * notifyStart = false: the callbacks already heard this enter's start.
     */
    public final void transitionTo(View contentView, View homeView, View wallpaperView, String fromTag, boolean animate, boolean notifyStart) {
        LogUtils.INSTANCE.i(TAG, "transitionTo " + fromTag + " " + animate + " T1_");
        cancelAnimations();
        ObjectAnimator contentY = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), 0.0f);
        ObjectAnimator homeAlpha = ObjectAnimator.ofFloat(homeView, "alpha", homeView.getAlpha(), 1.0f);
        ObjectAnimator wallpaperAlpha = ObjectAnimator.ofFloat(wallpaperView, "alpha", wallpaperView.getAlpha(), 1.0f);
        enterAnimatorSet = new AnimatorSet();
        enterAnimatorSet.setDuration(animate ? 240L : 0L);
        enterAnimatorSet.addListener(new HomeAnimListener(this, 0));
        enterAnimatorSet.addListener(runState);
        enterAnimatorSet.playTogether(contentY, homeAlpha, wallpaperAlpha);
        if (notifyStart) {
            startEnter(PageTransition.GESTURE);
        } else {
            enterStartTime = System.currentTimeMillis();
            animRunning = true;
            enterAnimatorSet.start();
        }
    }

    private void startEnter(PageTransition transition) {
        for (SearchPanelCallbacks callback : activity.callbacks) {
            callback.onDetach(transition);
        }
        enterStartTime = System.currentTimeMillis();
        animRunning = true;
        ThreadUtils.timeoutExecutor.execute(new PriorityHwuiRunnable(this));
        enterAnimatorSet.start();
    }

    /**
     * One frame of the launcher's animated pull-down (DispatchTask4's gesture move, after the panel callbacks heard
     * the distance): the page shows in step with the distance, fully at the screen's height (where
     * KeyboardLifecycleHandler.onGestureMove opens the keyboard): the home view and the wallpaper take that fraction as
     * alpha and the content comes down from startValue above its place. The gesture's end reads the wallpaper's alpha
     * (HomeGestureAnimator.onGestureServiceEnd: below 0.4 on a finished gesture closes the page).
     */
    public final void animateMove(View contentView, View homeView, View wallpaperView, int distance, float startValue) {
        float fraction = Math.max(0.0f, Math.min(1.0f, distance / (float) ScreenUtils.getScreenHeight()));
        contentView.setTranslationY(-startValue * (1.0f - fraction));
        homeView.setAlpha(fraction);
        wallpaperView.setAlpha(fraction);
    }

    /** Fades the home view out, then marks it finish_delayed_45 and finishes (OverScrollAnimatorListener kind 3). */
    public final void startDelayedFinishAnim(View homeView, String fromTag) {
        LogUtils.INSTANCE.i(TAG, "startFinishAnimaV6 delayed " + fromTag + " T1_");
        cancelAnimations();
        ObjectAnimator homeAlpha = ObjectAnimator.ofFloat(homeView, "alpha", homeView.getAlpha(), 0.0f);
        homeAlpha.setDuration(240L);
        finishAnimatorSet = new AnimatorSet();
        finishAnimatorSet.addListener(new OverScrollAnimatorListener(3, this, homeView));
        finishAnimatorSet.addListener(runState);
        finishAnimatorSet.play(homeAlpha);
        for (SearchPanelCallbacks callback : activity.callbacks) {
            callback.onDismiss();
        }
        animRunning = true;
        finishAnimatorSet.start();
    }

    /**
     * A finish with no animation, as when the page is not started: the running sets stop and the callbacks hear
     * the release. The activity itself finishes through the animator's finish() returning false.
     */
    public final void finishDirectly(String fromTag) {
        LogUtils.INSTANCE.i(TAG, "finishDirectly " + fromTag + " T1_");
        cancelAnimations();
        for (SearchPanelCallbacks callback : activity.callbacks) {
            callback.onRelease();
        }
    }
}
