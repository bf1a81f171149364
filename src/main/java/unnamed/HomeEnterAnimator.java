/*
 * Drives the home view's enter and exit animations around the activity lifecycle through the
 * shared HomeAnimController. handleNewIntent and restoreInstanceState read the launch source from
 * the intent, hide the views when animation is enabled and record lastNewIntentTime. onResume then
 * posts a runnable with that source, if one is set or the views are not at rest, and clears the
 * source. finish chooses one of three ways to close: finish at once below STARTED, a delayed
 * finish on devices that use it, or a fade of the home view and wallpaper. onConfigurationChanged
 * restarts the enter animation if the views have not settled.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.hihonor.search.R;
import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout;
import com.hihonor.search.utils.LogUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class HomeEnterAnimator extends BaseHomeAnimator {
    /**
     * Launch source read from the intent extra; onResume and saveInstanceState use it and then
     * reset it to an empty string.
     */
    public String fromSource;
    /**
     * Wall-clock time of the last new intent or restore; within 300 ms of it, finish returns true
     * without acting.
     */
    public long lastNewIntentTime;
    public boolean isStopped;

    @Override // unnamed.BaseHomeAnimator
    public boolean finish() {
        Set tags;
        // For example, a finish call 120 ms after handleNewIntent returns true here and starts no
        // animation.
        if (System.currentTimeMillis() - this.lastNewIntentTime < 300) {
            return true;
        }
        // While the controller is entering or exiting, finish also returns true and leaves the
        // running animation alone.
        boolean needAnimate = !getAnimator().isEntering() && !getAnimator().isExiting();
        if (!needAnimate) {
            return true;
        }
        HomeAnimActivity homeActivity = activity;
        // Below STARTED no fade is played: the controller finishes at once with the intent's
        // source, and finish returns false.
        boolean activityResumed = homeActivity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
        if (!activityResumed) {
            HomeAnimController animator = getAnimator();
            tags = HomeAnimActivity.launcherTags;
            animator.finishDirectly(AppSearchHelper.getFromExtra(homeActivity.getIntent()));
            return false;
        } else if (!DeviceUtil2.useDelayedFinish()) {
            // If the wallpaper is already at alpha 0, no fade is started and false is returned.
            if (getWallpaperView().getAlpha() == 0.0f) {
                return false;
            }
            HomeAnimController animator2 = getAnimator();
            View searchHomeView = getSearchHomeView();
            View wallpaperView = getWallpaperView();
            tags = HomeAnimActivity.launcherTags;
            String source = AppSearchHelper.getFromExtra(homeActivity.getIntent());
            LogUtils.INSTANCE.i("HomeAnim", StringFormat.concat("startFinishAnimaV6 ", source, " T1_"));
            // Cancels the controller's running animations, then fades each view from its current
            // alpha.
            animator2.cancelAnimations();
            // fade the home view and the wallpaper out together
            ObjectAnimator searchAlphaAnimator = ObjectAnimator.ofFloat(searchHomeView, "alpha", new float[]{searchHomeView.getAlpha(), 0.0f});
            searchAlphaAnimator.setDuration(240L);
            ObjectAnimator wallpaperAlphaAnimator = ObjectAnimator.ofFloat(wallpaperView, "alpha", new float[]{wallpaperView.getAlpha(), 0.0f});
            wallpaperAlphaAnimator.setDuration(300L);
            (animator2.finishAnimatorSet = new AnimatorSet()).addListener(new HomeAnimListener(animator2, 1));
            AnimatorSet finishSet = animator2.finishAnimatorSet;
            if (finishSet != null) {
                finishSet.playTogether(searchAlphaAnimator, wallpaperAlphaAnimator);
            }
            // Each panel callback registered on the activity gets onDismiss before the fade
            // starts.
            for (SearchPanelCallbacks listener : animator2.activity.callbacks) {
                listener.onDismiss();
            }
            AnimatorSet startSet = animator2.finishAnimatorSet;
            if (startSet != null) {
                startSet.start();
            }
            return true;
        } else {
            // The back time is recorded before the finish_delayed_45 check, so it is updated even
            // when that tag is TRUE and false is returned without a new delayed finish.
            getSearchHomeView().setActivityBackTime(SystemClock.elapsedRealtime());
            if (Intrinsics.areEqual(getSearchHomeView().getTag(R.id.finish_delayed_45), Boolean.TRUE)) {
                return false;
            }
            HomeAnimController animator3 = getAnimator();
            HomeLayout searchHomeView2 = getSearchHomeView();
            tags = HomeAnimActivity.launcherTags;
            animator3.startDelayedFinishAnim(searchHomeView2, AppSearchHelper.getFromExtra(homeActivity.getIntent()));
            return true;
        }
    }

    /**
     * True while entering, or when the home view is at full alpha and zero translationY. Both
     * values are scaled by 10000 and truncated to int, so alpha 0.99995 gives 9999 (not settled)
     * while translationY 0.00005 gives 0.
     */
    public final boolean isFinishAnimationSettled() {
        return getAnimator().isEntering() || !(((int) (getSearchHomeView().getAlpha() * 10000.0f)) != 10000 || ((int) (getSearchHomeView().getTranslationY() * 10000.0f)) != 0);
    }

    @Override // unnamed.BaseHomeAnimator
    public void saveInstanceState(Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(savedInstanceState, "savedInstanceState");
        // Replays the enter animation with the RESTORE transition and the recorded source; the
        // bundle is only null-checked and nothing is written to it.
        getAnimator().startEnterAnim(getSearchHomeView(), getWallpaperView(), this.fromSource, PageTransition.RESTORE);
        this.fromSource = "";
    }

    /**
     * Hides the home view and wallpaper and clears the home view's vertical offset;
     * handleNewIntent and restoreInstanceState call it only when animEnabled is set.
     */
    public final void resetViews() {
        LogUtils.INSTANCE.i("HomeAnimatorV456", "resetViewAlpha0 T1_");
        getSearchHomeView().setTranslationY(0.0f);
        getSearchHomeView().setAlpha(0.0f);
        getWallpaperView().setAlpha(0.0f);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Set tags;
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        // Only an unsettled home view gets a new REVEAL_V6 enter animation; a settled view keeps
        // its state across the change.
        if (!isFinishAnimationSettled()) {
            HomeAnimController animator = getAnimator();
            HomeLayout searchHomeView = getSearchHomeView();
            View wallpaperView = getWallpaperView();
            tags = HomeAnimActivity.launcherTags;
            animator.startEnterAnim(searchHomeView, wallpaperView, AppSearchHelper.getFromExtra(activity.getIntent()), PageTransition.REVEAL_V6);
        }
    }

    @Override
    public void onStop() {
        this.isStopped = true;
    }

    @Override
    public void onPause() {
        // onPause, like onResume, clears isStopped; in this class only onStop sets it.
        this.isStopped = false;
    }

    @Override // unnamed.BaseHomeAnimator
    public void onResume() {
        this.isStopped = false;
        sourceTag = "";
        getHomePageBg().requestBlurBackground();
        // A pending source or an unsettled view posts a DispatchRunnable4, built with 24, to the
        // home view's queue; the source is copied into a local first because the field is cleared
        // right after.
        if (this.fromSource.length() > 0 || !isFinishAnimationSettled()) {
            String source = this.fromSource;
            getSearchHomeView().post(new DispatchRunnable4(24, this, source));
        }
        this.fromSource = "";
        // Resets the tag that finish checks, so a later finish may start a delayed finish again.
        getSearchHomeView().setTag(R.id.finish_delayed_45, Boolean.FALSE);
    }

    @Override // unnamed.BaseHomeAnimator
    public void restoreInstanceState(Bundle savedInstanceState) {
        Set tags;
        super.restoreInstanceState(savedInstanceState);
        Intent intent = activity.getIntent();
        tags = HomeAnimActivity.launcherTags;
        this.fromSource = AppSearchHelper.getFromExtra(intent);
        if (animEnabled) {
            resetViews();
        }
        // Recording the time here also makes finish ignore calls during the first 300 ms after a
        // restore.
        this.lastNewIntentTime = System.currentTimeMillis();
        LogUtils.INSTANCE.i("HomeAnimatorV456", StringUtils3.concat("onCreate, from: ", this.fromSource));
    }

    @Override // unnamed.BaseHomeAnimator
    public void handleNewIntent(Intent intent) {
        Set tags;
        super.handleNewIntent(intent);
        tags = HomeAnimActivity.launcherTags;
        this.fromSource = AppSearchHelper.getFromExtra(intent);
        if (animEnabled) {
            resetViews();
        }
        // overridePendingTransition(0, 0) turns off the window animation for this intent.
        activity.overridePendingTransition(0, 0);
        this.lastNewIntentTime = System.currentTimeMillis();
        LogUtils.INSTANCE.i("HomeAnimatorV456", StringUtils3.concat("onNewIntent from: ", this.fromSource));
    }

    public HomeEnterAnimator(HomeAnimActivity activity) {
        super(activity);
    }
}
