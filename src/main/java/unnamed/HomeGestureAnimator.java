/*
 * Chooses and starts the search home page's enter animation when it opens from the launcher or
 * from a launcher gesture. prepareAnimation picks a path from fromTag, fromLauncher and startId.
 * startAnimation either plays the pull-down or the plain enter animation. onGestureStart and
 * onGestureServiceEnd tell every activity callback about a gesture's start and end, then either
 * finish the activity or start the pull-down. GestureDispatcher holds state shared across
 * instances: the last ended session, a main handler and a timeout task.
 */
package unnamed;

import android.text.TextUtils;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class HomeGestureAnimator extends HomeAnimatorBase {
    /** Whether a launcher gesture is running; a gesture end clears it (onGestureServiceEnd). */
    public final java.util.concurrent.atomic.AtomicBoolean inGesture = new java.util.concurrent.atomic.AtomicBoolean(false);

    public HomeGestureAnimator(HomeAnimActivity activity, boolean forceAnim) {
        super(activity, forceAnim);
    }

    @Override
    public final void prepareAnimation() {
        // While a transition is running, nothing is prepared, so a repeated call mid-transition
        // leaves the current animation alone.
        boolean z = isTransitioning();
        StringBuilder sbU = new StringBuilder(StringFormat.concat("onResume fromTag: ", this.fromTag, " ", this.fromLauncher, " "));
        sbU.append(z);
        sbU.append(" T1_");
        LogUtils.INSTANCE.i("HomeAnimatorV9", sbU.toString());
        if (z) {
            return;
        }
        // A launcher entry with an empty tag goes straight to the animator's transition as scene
        // 15. The tag launcherSearchStart waits on the gesture service, and any other tag does
        // nothing here.
        if (this.fromLauncher && TextUtils.isEmpty(this.fromTag)) {
            trackEnterScene("15", "launcherLostNewIntent", true);
            getAnimator().transitionTo(getContentView(), getSearchHomeView(), getWallpaperView(), this.fromTag, true,
                    false);
        } else {
            if (Intrinsics.areEqual(this.fromTag, "launcherSearchStart")) {
                trackEnterScene("20", "launcherLostNewIntent", true);
                GestureDispatcher gestureDispatcher = GestureDispatcher.INSTANCE;
                String strL = this.startId;
                Intrinsics.checkNotNullParameter(strL, "session");
                LogUtils.INSTANCE.i("GestureDispatcherV3",
                        StringFormat.concat("checkFreeze:", Intrinsics.areEqual(strL, GestureDispatcher.lastEndSession)));
                // A start session equal to the last ended one means the gesture for this page
                // already ended. Pending main-thread work is dropped and the top activity's
                // animator is ended at once. With state 0 and noAni true, shouldNoAni is false, so
                // onGestureStart runs first and the pull-down follows.
                if (Intrinsics.areEqual(strL, GestureDispatcher.lastEndSession)) {
                    GestureDispatcher.getMainHandler().removeCallbacksAndMessages(null);
                    HomeGestureAnimator homeGestureAnimator = GestureDispatcher.getGestureAnimator(
                            ActivityStack.getTopActivity());
                    if (homeGestureAnimator != null) {
                        homeGestureAnimator.onGestureServiceEnd(0, true);
                    }
                    return;
                }
                // Removing before posting keeps only one timeout pending, firing 800 ms after the
                // latest call.
                GestureDispatcher.getMainHandler().removeCallbacks((Runnable) GestureDispatcher.timeoutTask.getValue());
                GestureDispatcher.getMainHandler().postDelayed((Runnable) GestureDispatcher.timeoutTask.getValue(), 800L);
            }
        }
    }

    @Override
    public final void startAnimation(String fromTag) {
        boolean z;
        Intrinsics.checkNotNullParameter(fromTag, "fromTag");
        // For the gesture tag only alpha is reset here; its pull-down is started from
        // onGestureServiceEnd.
        if (Intrinsics.areEqual(fromTag, "launcherSearchStart")) {
            resetViewAlpha();
            return;
        }
        // z is false only when a transition is running and the tag is empty. An empty tag with no
        // transition still gives true.
        if (isTransitioning() && fromTag.length() <= 0) {
            z = false;
        } else {
            z = true;
        }
        trackEnterScene("14", fromTag, z);
        LogUtils utils = LogUtils.INSTANCE;
        boolean searchAnim = this.animEnabled;
        utils.i("HomeAnimatorV9",
                new StringBuilder(StringFormat.concat("dispatchFromTag ", fromTag, " ", z, " T1_\uff0c searchAnim = ")).append(searchAnim)
                        .toString());
        // The pull-down needs both z and animEnabled. Otherwise the enter animation runs with the
        // stored fromTag, not the argument, as PageTransition.OTHER.
        if (z && this.animEnabled) {
            resetViewAlpha();
            startPullDownAnim(fromTag, false);
        } else {
            utils.i("HomeAnimatorV9", "exposure in no ani");
            getAnimator().startEnterAnim(getSearchHomeView(), getWallpaperView(), this.fromTag, PageTransition.OTHER);
        }
    }

    public final void startPullDownAnim(String fromTag, boolean isNoAnim) {
        // Running animator animations are cancelled first so the pull-down does not overlap them.
        // The new end callback replaces any earlier one and keeps the tag and the no-animation
        // flag.
        getAnimator().cancelAnimations();
        this.onEndCallback = new CallbackHelper(this, fromTag, isNoAnim);
        HomeAnimActivity homeAnimActivity = this.activity;
        // Only a HomeActivity starts the pull-down; for other activities the end callback is set
        // but nothing is started here.
        if (!(homeAnimActivity instanceof HomeActivity)) {
            homeAnimActivity = null;
        }
        if (homeAnimActivity != null) {
            ((HomeActivity) homeAnimActivity).startPullDownAnim();
        }
        LogUtils.INSTANCE.i("HomeAnimatorV9", "call reportPullDownAnimStart: 1 T3_");
    }

    public final void onGestureStart() {
        LogUtils.INSTANCE.i("HomeAnimatorV9", "gestureStartForProvider");
        SearchStateRecorder.instance.record("enter_move");
        // Every registered callback hears the start before scene 19 is tracked.
        for (SearchPanelCallbacks searchPanelCallbacks : activity.callbacks) {
            searchPanelCallbacks.onGestureStart();
        }
        trackEnterScene("19", "launcherSearchStart", true);
    }

    public final void onGestureServiceEnd(int state, boolean noAni) {
        float alpha = getWallpaperView().getAlpha();
        // Worked numbers: state 1 with wallpaper alpha 0.3 gives true and the activity finishes.
        // State 1 with alpha 0.5, or any other state, goes on to the pull-down.
        boolean shouldNoAni = state == 1 && alpha < 0.4f;
        // When noAni is set and no finish follows, callbacks get a start just before the end sent
        // below.
        if (noAni && !shouldNoAni) {
            onGestureStart();
        }
        // The flag is cleared before the callbacks are told the gesture ended.
        inGesture.set(false);
        HomeAnimActivity homeAnimActivity = this.activity;
        for (SearchPanelCallbacks searchPanelCallbacks : homeAnimActivity.callbacks) {
            searchPanelCallbacks.onGestureEnd();
        }
        LogUtils.INSTANCE.i("HomeAnimatorV9",
                "gestureServiceEnd end " + state + " " + alpha + " " + shouldNoAni + " T1_");
        trackEnterScene("18", "launcherSearchStart", shouldNoAni);
        if (shouldNoAni) {
            homeAnimActivity.finish();
            return;
        }
        String string = this.fromTag;
        // An empty stored tag falls back to the value AppSearchHelper reads from the activity's
        // intent.
        if (TextUtils.isEmpty(string)) {
            Set set = HomeAnimActivity.launcherTags;
            string = AppSearchHelper.getFromExtra(homeAnimActivity.getIntent());
        }
        // isNoAnim is true only when wallpaper alpha is exactly 0; alpha 0.2 passes false.
        startPullDownAnim(string, alpha == 0.0f);
    }
}
