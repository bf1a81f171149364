/*
 * Abstract base for the search home screen's enter and exit animations, tied to the hosting
 * activity's lifecycle callbacks. Subclasses supply prepareAnimation and startAnimation and may
 * override the cleanup, intent and restore hooks; the final lifecycle methods call those hooks and
 * then reset shared state such as fromTag and skipAnimation. restoreInstanceState must run first:
 * it creates the LauncherAnimator, hands that one object to the activity, the HomeAnimController
 * and the background controller, and starts the first animation. Coroutine jobs for configuration
 * changes, restores and pull-down results are kept in fields, so later calls can cancel them or,
 * in finish, defer to them.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.Job;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.view.HomeLayout;
import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class HomeAnimatorBase extends BaseHomeAnimator {
    public final boolean fromLauncher;
    /**
     * Handed to the search home view through setIgnoreSelfChildrenEvent. Cleared on each new
     * intent; while it is set, onBackPressed returns true.
     */
    public final AtomicBoolean ignoreSelfEvents;
    public boolean hasPendingExit;
    /**
     * Both are set in restoreInstanceState from the status bar height: offset once, range twice.
     * For example, an 80 px bar gives an offset of 80 and a range of 160.
     */
    public float slideOffset;
    public int slideRange;
    public Job configJob;
    public Job restoreJob;
    public String fromTag;
    public String startId;
    /**
     * True from onEnterBackground until the end of the next onResume.
     */
    public boolean skipAnimation;
    /**
     * Set by onResult; while this job is active, finish starts no exit animation and returns true.
     */
    public Job pendingJob;
    public LauncherAnimator blurExecutor;
    public kotlin.jvm.functions.Function1 onEndCallback;

    public HomeAnimatorBase(HomeAnimActivity activity, boolean fromLauncher) {
        super(activity);
        this.fromLauncher = fromLauncher;
        this.fromTag = "";
        this.startId = "";
        this.ignoreSelfEvents = new AtomicBoolean(false);
    }

    public abstract void prepareAnimation();

    public abstract void startAnimation(String fromTag);

    public void onBeforeFinish() {
    }

    public void onDestroyCleanup() {
    }

    public void onStopCleanup() {
    }

    @Override
    public final void onDestroy() {
        // Subclass cleanup runs before the animator's animations are cancelled.
        onDestroyCleanup();
        getAnimator().cancelAnimations();
    }

    @Override
    public final void onEnterBackground() {
        // sourceTag and skipAnimation stay set until onResume clears them.
        this.sourceTag = "2";
        this.skipAnimation = true;
    }

    @Override
    public final void onStop() {
        onStopCleanup();
        this.fromTag = "";
    }

    @Override
    public final void onResume() {
        // sourceTag is cleared before prepareAnimation, but skipAnimation is reset only after it.
        // So prepareAnimation still sees true when the activity returns from the background.
        this.sourceTag = "";
        prepareAnimation();
        this.fromTag = "";
        this.skipAnimation = false;
    }

    @Override
    public final void handleNewIntent(Intent intent) {
        super.handleNewIntent(intent);
        // Pending configuration and restore coroutines are cancelled first, so a stale alpha
        // restore or launcherRestore animation cannot run over the animation this intent starts.
        Job coroutineJob = this.configJob;
        if (coroutineJob != null) {
            coroutineJob.cancel(null);
        }
        Job coroutineJob2 = this.restoreJob;
        if (coroutineJob2 != null) {
            coroutineJob2.cancel(null);
        }
        // A subclass returning true takes the intent over; fromTag, startId and the event flag
        // then keep their old values and no animation starts.
        if (shouldHandleIntent(intent)) {
            return;
        }
        this.fromTag = AppSearchHelper.getFromExtra(intent);
        String stringExtra = intent != null ? intent.getStringExtra("startID") : null;
        String str = stringExtra != null ? stringExtra : "";
        // An empty or missing startID keeps the previous startId, unlike restoreInstanceState,
        // which always overwrites it.
        if (str.length() > 0) {
            this.startId = str;
        }
        // Re-enables the home view's handling of its children's events before the new entry
        // animation starts.
        this.ignoreSelfEvents.set(false);
        LogUtils.INSTANCE.i("HomeAnimatorBase", "onNewIntent, fromTag: " + this.fromTag + " " + str);
        startAnimation(this.fromTag);
    }

    public boolean shouldHandleIntent(Intent intent) {
        return false;
    }

    public void onHomePressedCleanup() {
    }

    @Override
    public final void restoreInstanceState(Bundle savedInstanceState) {
        super.restoreInstanceState(savedInstanceState);
        HomeAnimActivity activity = this.activity;
        this.fromTag = AppSearchHelper.getFromExtra(activity.getIntent());
        this.slideRange = StatusBarUtils.getStatusBarHeight() * 2;
        this.slideOffset = StatusBarUtils.getStatusBarHeight();
        String stringExtra = activity.getIntent().getStringExtra("startID");
        String str = stringExtra != null ? stringExtra : "";
        this.startId = str;
        // The home view receives this object's AtomicBoolean, the same one handleNewIntent clears
        // and onBackPressed reads.
        getSearchHomeView().setIgnoreSelfChildrenEvent(this.ignoreSelfEvents);
        // The view stays fully transparent until an animation changes its alpha.
        getSearchHomeView().setAlpha(0.0f);
        LogUtils.INSTANCE.i("HomeAnimatorBase", "onCreate, fromTag: " + this.fromTag);
        // One LauncherAnimator is shared by the activity, the animator and the background
        // controller. resetViewAlpha dereferences blurExecutor without a null check, so this step
        // must run first.
        LauncherAnimator launcherAnimator = new LauncherAnimator(activity, getSearchHomeView());
        activity.registerBlurExecutor(launcherAnimator);
        this.blurExecutor = launcherAnimator;
        getAnimator().blurExecutor = this.blurExecutor;
        HomePageBackgroundController homePageBg = getHomePageBg();
        homePageBg.blurBackground = this.blurExecutor;
        // A subclass that reports a restored activity skips the initial animation entirely.
        if (isRestoreActivity()) {
            return;
        }
        LogUtils.INSTANCE.i("HomeAnimatorBase", "onCreateDifference isRestoreActivity");
        // With saved state, the animation is tagged launcherRestore and deferred until the
        // lifecycle reaches RESUMED. A fresh start animates at once with the intent's from-tag.
        if (savedInstanceState != null) {
            this.fromTag = "launcherRestore";
            this.restoreJob = LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new RestoreAnimCoroutine(this, "launcherRestore", null));
        } else {
            startAnimation(this.fromTag);
        }
    }

    @Override
    public final boolean finish() {
        getAnimator().foldScreen = false;
        LogUtils.INSTANCE.i("HomeAnimatorBase", "finish " + getAnimator().isEntering() + " " + getWallpaperView().getAlpha() + " T1_");
        // Returns true without starting anything while the entry animation runs or the pull-down
        // job from onResult is still active.
        if (!getAnimator().isEntering()) {
            Job job = this.pendingJob;
            if (job == null || !job.isActive()) {
                boolean animated = false;
                Job coroutineJob = this.configJob;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                onBeforeFinish();
                this.fromTag = "";
                HomeAnimActivity activity = this.activity;
                // Below STARTED, the activity finishes directly with no animation and this method
                // returns false.
                if (!activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    HomeAnimController animator = getAnimator();
                    Set<String> set = HomeAnimActivity.launcherTags;
                    animator.finishDirectly(AppSearchHelper.getFromExtra(activity.getIntent()));
                } else if (getWallpaperView().getAlpha() == 0.0f) {
                    getAnimator().cancelAnimations();
                } else {
                    Set<String> set2 = HomeAnimActivity.launcherTags;
                    String fromExtra = AppSearchHelper.getFromExtra(activity.getIntent());
                    HomeAnimController animator2 = getAnimator();
                    HomeLayout searchHomeView = getSearchHomeView();
                    View contentView = getContentView();
                    View wallpaperView = getWallpaperView();
                    AnimatorSet runningSet = animator2.finishAnimatorSet;
                    LogUtils.INSTANCE.i("HomeAnim", "setFinishAnimation, isRunning: " + String.valueOf(runningSet != null ? Boolean.valueOf(runningSet.isRunning()) : null) + " T1_");
                    // Any running animations, including an earlier finish set, are cancelled
                    // before a new set replaces finishAnimatorSet.
                    animator2.cancelAnimations();
                    // The content slides to minus twice the status bar height when the intent's
                    // from-tag is a launcher tag, else back to 0. With an 80 px bar, the target is
                    // -160.
                    ObjectAnimator ofFloat = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), HomeAnimActivity.launcherTags.contains(fromExtra) ? (-StatusBarUtils.getStatusBarHeight()) - StatusBarUtils.getStatusBarHeight() : 0.0f);
                    LauncherAnimator launcherAnimator = animator2.blurExecutor;
                    // Each fade's length comes from blurDuration with 220 as the suggested value.
                    // It falls back to 200 ms when there is no blur executor or the call returns
                    // null.
                    Long c = launcherAnimator != null ? launcherAnimator.blurDuration(searchHomeView, 220L) : null;
                    long j = 200;
                    ofFloat.setDuration(c != null ? c.longValue() : j);
                    LauncherAnimator alphaExecutor = animator2.blurExecutor;
                    // Every branch below yields 0, so the search view fades out completely.
                    float targetAlpha;
                    if (alphaExecutor != null) {
                        Float blurTarget = alphaExecutor.blurActive ? Float.valueOf(0.0f) : null;
                        targetAlpha = blurTarget != null ? blurTarget : 0.0f;
                    } else {
                        targetAlpha = 0.0f;
                    }
                    ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(searchHomeView, "alpha", searchHomeView.getAlpha(), targetAlpha);
                    LauncherAnimator launcherAnimator2 = animator2.blurExecutor;
                    Long c2 = launcherAnimator2 != null ? launcherAnimator2.blurDuration(searchHomeView, 220L) : null;
                    ofFloat2.setDuration(c2 != null ? c2.longValue() : j);
                    ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(wallpaperView, "alpha", wallpaperView.getAlpha(), 0.0f);
                    LauncherAnimator launcherAnimator3 = animator2.blurExecutor;
                    Long c3 = launcherAnimator3 != null ? launcherAnimator3.blurDuration(searchHomeView, 220L) : null;
                    ofFloat3.setDuration(c3 != null ? c3.longValue() : j);
                    BooleanHolder booleanHolder = new BooleanHolder();
                    ofFloat3.addUpdateListener(new AnimatorUpdateDispatcher2(wallpaperView, booleanHolder));
                    LauncherAnimator launcherAnimator4 = animator2.blurExecutor;
                    // The wallpaper fade waits 80 ms only when a blur executor exists, its blur is
                    // inactive and the from-tag is not a launcher tag.
                    if (launcherAnimator4 != null && !launcherAnimator4.blurActive && !HomeAnimActivity.launcherTags.contains(fromExtra)) {
                        ofFloat3.setStartDelay(80L);
                    }
                    // This 0-to-1 animator has no target property or listener, so it only
                    // stretches the set's length. Its duration is blurDuration for 300 plus 80
                    // (380 ms when that returns 300), or 200 ms without an executor.
                    ValueAnimator ofFloat4 = ValueAnimator.ofFloat(0.0f, 1.0f);
                    LauncherAnimator launcherAnimator5 = animator2.blurExecutor;
                    Number c4 = launcherAnimator5 != null ? launcherAnimator5.blurDuration(searchHomeView, 300L) : null;
                    ofFloat4.setDuration(c4 != null ? c4.longValue() + 80L : j);
                    animator2.finishAnimatorSet = new AnimatorSet();
                    animator2.finishAnimatorSet.addListener(new HomeAnimListener(animator2));
                    // With this switch on, the content translation is left out and only the three
                    // other animators play.
                    if (ConfigSwitchUtil.isCloseTransyEnabled()) {
                        AnimatorSet animatorSet = animator2.finishAnimatorSet;
                        if (animatorSet != null) {
                            animatorSet.playTogether(ofFloat2, ofFloat3, ofFloat4);
                        }
                    } else {
                        AnimatorSet animatorSet2 = animator2.finishAnimatorSet;
                        if (animatorSet2 != null) {
                            animatorSet2.playTogether(ofFloat, ofFloat2, ofFloat3, ofFloat4);
                        }
                    }
                    AnimatorSet animatorSet3 = animator2.finishAnimatorSet;
                    if (animatorSet3 != null) {
                        animatorSet3.start();
                    }
                    // Reaching here means the exit animation was started, so finish returns true.
                    animated = true;
                }
                return animated;
            }
        }
        return true;
    }

    @Override
    public final void onHomeButtonPressed() {
        // foldScreen is cleared here, as in finish, onAttachedWindow and onBackPressed; only
        // onConfigurationChanged sets it from the device flag.
        getAnimator().foldScreen = false;
        onHomePressedCleanup();
        this.fromTag = "";
        // Posts the end-to-launcher event to gesture-service listeners before deciding whether to
        // close.
        LiveEventBus.INSTANCE.get("hn_search_gesture_service", HnSearchEvent.class).post(new HnSearchEvent("hn_search_type_end_to_launcher"));
        LogUtils.INSTANCE.i("HomeAnimatorBase", "onHomeButtonPressed " + getAnimator().isEntering() + " " + isHomeVisible() + " " + getAnimator().isEntering() + " T1_ ");
        // Closes at once when entering, not fully shown, already exiting, or under 300 ms after
        // entry began (for example 250 ms); otherwise this method leaves the activity open.
        if (getAnimator().isEntering() || !isHomeVisible() || getAnimator().isExiting() || System.currentTimeMillis() - getAnimator().enterStartTime < 300) {
            getAnimator().cancelAnimations();
            this.activity.realFinish();
        }
    }

    public boolean isRestoreActivity() {
        return false;
    }

    @Override
    public final void onAttachedWindow() {
        getAnimator().foldScreen = false;
        boolean f = getAnimator().isExiting();
        boolean e = getAnimator().isEntering();
        // The entering and too-soon values are only logged; only an exit in progress makes this
        // method finish the activity.
        boolean z = System.currentTimeMillis() - getAnimator().enterStartTime < 300;
        StringBuilder sb = new StringBuilder("exit;enter;soon: ");
        sb.append(f);
        sb.append(" ");
        sb.append(e);
        sb.append(" ");
        sb.append(z);
        sb.append(" ");
        LogUtils.INSTANCE.i("HomeAnimatorBase", sb.toString());
        if (f) {
            LogUtils.INSTANCE.i("HomeAnimatorBase", "finish() quickly exit T1_");
            this.activity.realFinish();
        }
    }

    @Override
    public final void onResult(Object obj) {
        // Keeps the job so that finish returns true without starting an exit while the pull-down
        // work is active.
        this.pendingJob = CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), null, null, new PullDownAnimRunnable(this, obj, null), 3);
    }

    @Override
    public final boolean onBackPressed() {
        getAnimator().foldScreen = false;
        // Returns true while self events are ignored or an enter or exit animation runs, and false
        // otherwise.
        return this.ignoreSelfEvents.get() || getAnimator().isEntering() || getAnimator().isExiting();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        getAnimator().foldScreen = DeviceUtil2.isFoldScreenFlag();
        // Only on foldables and tablets, and only when the view is neither entering nor fully
        // shown, is the alpha coroutine relaunched. The wallpaper alpha is captured now, and the
        // previous job is cancelled, so only one alpha coroutine runs at a time.
        if ((DeviceUtil2.isFoldScreenFlag() || DeviceUtil2.isPadOrTablet()) && !isTransitioning()) {
            StringBuilder sb = new StringBuilder("onConfigurationChanged ");
            sb.append(getSearchHomeView().getAlpha());
            sb.append("  ");
            sb.append(getAnimator().foldScreen);
            LogUtils.INSTANCE.i("HomeAnimatorBase", sb.toString());
            float alpha = getWallpaperView().getAlpha();
            Job coroutineJob = this.configJob;
            if (coroutineJob != null) {
                coroutineJob.cancel(null);
            }
            this.configJob = LifecycleOwnerKt.getLifecycleScope(this.activity).launchWhenResumed(new LauncherAlphaCoroutine(this, alpha, null));
        }
    }

    /**
     * Returns the home screen to hidden: content translation back to 0, both views transparent,
     * blur reset. It needs blurExecutor from restoreInstanceState.
     */
    public final void resetViewAlpha() {
        LogUtils.INSTANCE.i("HomeAnimatorBase", "resetViewAlpha0 T1_");
        getContentView().setTranslationY(0.0f);
        getSearchHomeView().setAlpha(0.0f);
        getWallpaperView().setAlpha(0.0f);
        this.blurExecutor.reset();
    }

    public final boolean isTransitioning() {
        // True during entry and also once the view is fully shown; onConfigurationChanged uses
        // this to skip its alpha coroutine.
        return getAnimator().isEntering() || isHomeVisible();
    }

    public final boolean isHomeVisible() {
        // Values are scaled by 10000 and truncated. Alpha 0.99995 gives 9999 and fails, while 1.0
        // passes. Translation 0.00005 gives 0 and passes, while 0.0002 gives 2 and fails.
        return ((int) (getSearchHomeView().getAlpha() * 10000)) == 10000 && ((int) (getSearchHomeView().getTranslationY() * ((float) 10000))) == 0;
    }
}
