package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.Window;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.utils.LogUtils;

/**
 * The home window's background blur ("WindowBlurExecutor"), shared by the home animator, its animation
 * controller (HomeAnimController.blurExecutor) and the page background (HomePageBackgroundController.blurBackground).
 * The stage is the window's background blur radius in pixels (WindowBlurUtils' full blur is 110); it is applied
 * only while the background allows blur (blurEnabled, set from HomePageBackgroundController's window-blur check)
 * and the display mode does (enabled), on API 31 and later.
 */
public final class LauncherAnimator {
    private static final String TAG = "WindowBlurExecutor";

    public final HomeAnimActivity activity;
    public final View homeView;
    public boolean blurEnabled;
    public boolean enabled = true;
    /** True while a blur radius is applied to the window. */
    public boolean blurActive;
    /** The stage at or below which an exit's blur counts as gone (AnimatorUpdateHandler reports "finish"). */
    public int threshold;
    public int stage;
    private ValueAnimator stageAnimator;

    public LauncherAnimator(HomeAnimActivity activity, View homeView) {
        this.activity = activity;
        this.homeView = homeView;
    }

    /** The animation duration for the blur: the given base duration (the window blur follows the view). */
    public final Long blurDuration(View view, long base) {
        return base;
    }

    /** Applies a stage (blur radius) to the window. */
    public final void updateProgress(int newStage, boolean exiting) {
        this.stage = newStage;
        update();
    }

    /** Animates the blur radius from the current stage to the given one over 300 ms. */
    public final void animate(int target, boolean exiting) {
        if (stageAnimator != null) {
            stageAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(stage, target);
        animator.setDuration(300L);
        animator.addUpdateListener(new AnimatorUpdateHandler(this, exiting, new BooleanHolder()));
        animator.addListener(new SwitchAnimatorListener3(this, 0));
        stageAnimator = animator;
        animator.start();
    }

    /** The stage animation ended (SwitchAnimatorListener3 kind 0): its last frame stays on the window. */
    public final void setAnimFinish(int finishStage, boolean exiting) {
        stageAnimator = null;
    }

    /** Applies the current stage, or removes the blur when blur is not allowed. */
    public final void update() {
        Window window = activity.getWindow();
        boolean apply = blurEnabled && enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && window != null;
        if (apply) {
            window.setBackgroundBlurRadius(stage);
        } else if (blurActive && window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            WindowBlurUtils.disableBackgroundBlur(window);
        }
        blurActive = apply && stage > 0;
        LogUtils.INSTANCE.i(TAG, "update " + stage + " " + blurEnabled + " " + enabled + " " + blurActive);
    }

    /** Re-applies the blur after the settings changed. */
    public final void refresh() {
        update();
    }

    /** Removes the blur and stops its animation. */
    public final void clear() {
        if (stageAnimator != null) {
            stageAnimator.cancel();
            stageAnimator = null;
        }
        stage = 0;
        update();
    }

    /** Back to no blur, as before the first enter. */
    public final void reset() {
        clear();
    }
}
