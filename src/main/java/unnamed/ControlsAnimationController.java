/*
 * Drives show and hide transitions for a StyledPlayerControlView's controls. The constructor looks
 * up the control sub-views and builds 250 ms animator sets that fade controls and slide the
 * progress bar and bottom bar along Y. updateVisibilityState starts one of these sets based on
 * visibilityState, and resetHideTimeout posts a DelayedHideTask on the control view to hide the
 * controls later. setVisibilityState stores the integer state, toggles the control view's own
 * visibility around state 2, and notifies visibility listeners only on a real change.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.hihonor.search.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ControlsAnimationController {

    /**
     * Any overflow click first restarts the hide timer so the controls stay up while the overflow
     * panel animates; the clicked id then picks the show or hide overflow animator.
     */
    public static void onOverflowButtonClick(ControlsAnimationController controller, View it) {
        controller.resetHideTimeout();
        if (it.getId() == R.id.exo_overflow_show) {
            controller.showOverflowAnimator.start();
        } else if (it.getId() == R.id.exo_overflow_hide) {
            controller.hideOverflowAnimator.start();
        }
    }

    /**
     * Returns the laid-out width plus horizontal margins, or 0 for a null view; e.g. width 100
     * with left and right margins of 8 gives 116. Margins are added only for MarginLayoutParams.
     */
    public static int getWidthWithMargins(View view) {
        if (view == null) return 0;
        int width = view.getWidth();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            width += marginLayoutParams.leftMargin + marginLayoutParams.rightMargin;
        }
        return width;
    }

    /**
     * Animates the view's translationY property from one pixel offset to the other; duration comes
     * from the AnimatorSet it is played in.
     */
    public static ObjectAnimator translateYAnimator(View view, float from, float to) {
        return ObjectAnimator.ofFloat(view, "translationY", new float[]{from, to});
    }

    /**
     * True for the bottom bar and the previous, next, rewind and fast-forward buttons, including
     * their with-amount variants; setViewVisible makes these views invisible instead of visible
     * when minimal mode is on.
     */
    public static boolean isAlwaysVisibleView(View v) {
        int id = v.getId();
        return id == R.id.exo_bottom_bar || id == R.id.exo_prev || id == R.id.exo_next || id == R.id.exo_rew || id == R.id.exo_rew_with_amount || id == R.id.exo_ffwd || id == R.id.exo_ffwd_with_amount;
    }

    /**
     * Maps a fraction from 0 to 1 onto three views. The scroll view is shifted right by width × (1
     * − fraction), truncated to an int: with width 300 and fraction 0.25 it sits at 225 px, and at
     * fraction 1 it is at 0. The time view and basic controls fade the opposite way, fully opaque
     * at 0 and transparent at 1. Each view is null-checked because findViewById may not have found
     * it.
     */
    public final void applyShowFraction(float showFraction) {
        View view = this.extraControlsScroll;
        int width;
        if (view != null) {
            width = view.getWidth();
            view.setTranslationX((int) ((float) width * (1.0F - showFraction)));
        }

        view = this.timeView;
        if (view != null) {
            view.setAlpha(1.0F - showFraction);
        }

        view = this.basicControls;
        if (view != null) {
            view.setAlpha(1.0F - showFraction);
        }

    }

    /**
     * A null view is never reported visible.
     */
    public final boolean isVisibleView(View view) {
        return view != null && this.visibleViews.contains(view);
    }

    /**
     * Negative delays are dropped without posting; zero posts the task for the next pass of the
     * message loop.
     */
    public final void postDelayedAction(long delayMs, DelayedHideTask delayedAction) {
        if (delayMs >= 0L) {
            this.controlView.postDelayed(delayedAction, delayMs);
        }
    }

    /**
     * Cancels these four pending hide tasks before a new one is scheduled, so a reset does not
     * leave an earlier timer running.
     */
    public final void removeHideCallbacks() {
        StyledPlayerControlView view = this.controlView;
        view.removeCallbacks(this.hideOnTimeout);
        view.removeCallbacks(this.hideAfterPlay);
        view.removeCallbacks(this.hideDelayed);
        view.removeCallbacks(this.hideShortly);
    }

    /**
     * Restarts the auto-hide timer. State 3 leaves current timers untouched, and a non-positive
     * show timeout only cancels pending hides. Without animation the plain timeout task runs after
     * showTimeoutMs. With animation, state 1 hides after a fixed 2000 ms via hideShortly, and
     * other states hide after showTimeoutMs via hideDelayed; e.g. a 5000 ms timeout in state 0
     * posts hideDelayed at 5000 ms.
     */
    public final void resetHideTimeout() {
        if (this.visibilityState == 3) return;
        this.removeHideCallbacks();
        int showTimeoutMs = this.controlView.getShowTimeoutMs();
        if (showTimeoutMs > 0) {
            if (!this.isAnimationEnabled) {
                this.postDelayedAction((long) showTimeoutMs, this.hideOnTimeout);
            } else {
                long delayMs;
                DelayedHideTask task;
                if (this.visibilityState == 1) {
                    delayMs = 2000L;
                    task = this.hideShortly;
                } else {
                    delayMs = showTimeoutMs;
                    task = this.hideDelayed;
                }

                this.postDelayedAction(delayMs, task);
            }

        }
    }

    /**
     * false sets GONE and removes the view from visibleViews. true sets VISIBLE, or INVISIBLE when
     * isMinimal is on and isAlwaysVisibleView matches, and records the view either way, so a view
     * kept invisible in minimal mode still counts as visible. Null views are ignored.
     */
    public final void setViewVisible(View view, boolean visibility) {
        if (view != null) {
            ArrayList views = this.visibleViews;
            if (!visibility) {
                view.setVisibility(8);
                views.remove(view);
            } else {
                if (this.isMinimal && isAlwaysVisibleView(view)) {
                    view.setVisibility(4);
                } else {
                    view.setVisibility(0);
                }

                views.add(view);
            }

        }
    }

    /**
     * The control view is set GONE on entering state 2 and VISIBLE on leaving it. This runs before
     * the equality check, so repeating state 2 reapplies GONE but notifies nobody.
     */
    public final void setVisibilityState(int visibilityState) {
        int oldState = this.visibilityState;
        this.visibilityState = visibilityState;
        StyledPlayerControlView view = this.controlView;
        if (visibilityState == 2) {
            view.setVisibility(8);
        } else if (oldState == 2) {
            view.setVisibility(0);
        }

        if (oldState == visibilityState) {
            return;
        }

        // Each registered listener is cast to ControlsVisibilityListener, and its controller is
        // told the visibility changed.
        for (Object controlsListener : view.visibilityListeners) {
            view.getVisibility();

            ControlsVisibilityListener controlsVisibilityListener = (ControlsVisibilityListener) controlsListener;
            controlsVisibilityListener.controller.onVisibilityChanged();
        }

    }

    /**
     * 更新可见状态
     */
    public final void updateVisibilityState() {
        // With animation disabled, the state jumps straight to 0 and the hide timer restarts.
        if (!this.isAnimationEnabled) {
            this.setVisibilityState(0);
            this.resetHideTimeout();
            return;
        }

        // State 1 runs showCompactAnimator and 2 runs showFullAnimator. State 3 only sets
        // keepVisible, and resetHideTimeout then leaves its timers alone. State 4 returns before
        // the timer reset, and any other state just restarts the timer.
        switch (this.visibilityState) {
            case 1 -> showCompactAnimator.start();
            case 2 -> showFullAnimator.start();
            case 3 -> keepVisible = true;
            case 4 -> {
                return;
            }
        }

        resetHideTimeout();
    }

    /**
     * Minimal mode flag read by setViewVisible.
     */
    public boolean isMinimal;
    public final ViewGroup centerControls;
    public final ViewGroup basicControls;
    public final View overflowShow;
    public final ViewGroup minimalControls;
    public final ViewGroup extraControls;
    public final ViewGroup bottomBar;
    public final ViewGroup extraControlsScroll;
    public final View background;
    public final View progressView;
    public final ViewGroup timeView;
    /**
     * Host view that owns the posted hide tasks and receives visibility changes.
     */
    public final StyledPlayerControlView controlView;
    /**
     * Five hide tasks of one class, told apart by the selector 0 to 4 passed at construction.
     */
    public final DelayedHideTask hideOnStart;
    public final DelayedHideTask hideAfterPlay;
    public final DelayedHideTask hideShortly;
    public final DelayedHideTask hideDelayed;
    public final DelayedHideTask hideOnTimeout;
    public final ProgressUpdateTask progressUpdater;
    public final AnimatorSet showControlsAnimator;
    public final AnimatorSet hideControlsAnimator;
    public final AnimatorSet hideAllAnimator;
    public final AnimatorSet showCompactAnimator;
    public final AnimatorSet showFullAnimator;
    public final ValueAnimator showOverflowAnimator;
    public final ValueAnimator hideOverflowAnimator;
    /**
     * Defaults to true; when false, updateVisibilityState and resetHideTimeout take their
     * non-animated paths.
     */
    public boolean isAnimationEnabled;
    public boolean keepVisible;
    /**
     * Integer state that drives timers and animators; starts at 0.
     */
    public int visibilityState;
    /**
     * Views most recently shown through setViewVisible, queried by isVisibleView.
     */
    public final ArrayList visibleViews;

    public ControlsAnimationController(StyledPlayerControlView controlView) {
        this.controlView = controlView;
        this.hideOnStart = new DelayedHideTask(this, 0);
        this.hideAfterPlay = new DelayedHideTask(this, 1);
        this.hideShortly = new DelayedHideTask(this, 2);
        this.hideDelayed = new DelayedHideTask(this, 3);
        this.hideOnTimeout = new DelayedHideTask(this, 4);
        this.progressUpdater = new ProgressUpdateTask(this, 1);
        this.isAnimationEnabled = true;
        this.visibilityState = 0;
        this.visibleViews = new ArrayList();
        // findViewById returns null for ids the layout lacks, so any of these fields may be null.
        this.background = controlView.findViewById(R.id.exo_controls_background);
        this.centerControls = (ViewGroup) controlView.findViewById(R.id.exo_center_controls);
        this.minimalControls = (ViewGroup) controlView.findViewById(R.id.exo_minimal_controls);
        this.bottomBar = (ViewGroup) controlView.findViewById(R.id.exo_bottom_bar);
        this.timeView = (ViewGroup) controlView.findViewById(R.id.exo_time);
        this.progressView = controlView.findViewById(R.id.exo_progress);
        this.basicControls = (ViewGroup) controlView.findViewById(R.id.exo_basic_controls);
        this.extraControls = (ViewGroup) controlView.findViewById(R.id.exo_extra_controls);
        this.extraControlsScroll = (ViewGroup) controlView.findViewById(R.id.exo_extra_controls_scroll_view);
        this.overflowShow = controlView.findViewById(R.id.exo_overflow_show);
        View overflowHide = controlView.findViewById(R.id.exo_overflow_hide);
        // Overflow click handling is wired only when both buttons exist.
        if (overflowShow != null && overflowHide != null) {
            overflowShow.setOnClickListener(new OverflowClickListener(this, 0));
            overflowHide.setOnClickListener(new OverflowClickListener(this, 1));
        }

        // This fade-out animator and the fade-in one below are each played inside two of the sets
        // built further down; their update listeners apply the animated value.
        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        fadeOutAnimator.setInterpolator(new LinearInterpolator());
        fadeOutAnimator.addUpdateListener(new AnimationUpdateListener(this, 2));
        fadeOutAnimator.addListener(new AnimationEndListener(this, 0));
        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        fadeInAnimator.setInterpolator(new LinearInterpolator());
        fadeInAnimator.addUpdateListener(new AnimationUpdateListener(this, 3));
        fadeInAnimator.addListener(new AnimationEndListener(this, 1));
        Resources resources = controlView.getResources();
        // delta is the bottom bar height minus the progress bar height; e.g. a 60 px bar and a 12
        // px progress bar give a delta of 48 px.
        float delta = resources.getDimension(R.dimen.exo_styled_bottom_bar_height)
                - resources.getDimension(R.dimen.exo_styled_progress_bar_height);
        float bottomBarHeight = resources.getDimension(R.dimen.exo_styled_bottom_bar_height);
        // Fades out while sliding the progress and bottom bars from 0 down to delta.
        this.showControlsAnimator = new AnimatorSet();
        this.showControlsAnimator.setDuration(250L);
        this.showControlsAnimator.addListener(new ShowHideListener(this, controlView, 0));
        this.showControlsAnimator.play(fadeOutAnimator).with(translateYAnimator(this.progressView, 0.0F, delta)).with(translateYAnimator(this.bottomBar, 0.0F, delta));
        // Slides the progress and bottom bars further, from delta to the full bar height, with no
        // fade.
        this.hideControlsAnimator = new AnimatorSet();
        this.hideControlsAnimator.setDuration(250L);
        this.hideControlsAnimator.addListener(new ShowHideListener(this, controlView, 1));
        this.hideControlsAnimator.play(translateYAnimator(this.progressView, delta, bottomBarHeight)).with(translateYAnimator(this.bottomBar, delta, bottomBarHeight));
        // Fades out while sliding from 0 to the full bar height in one step.
        this.hideAllAnimator = new AnimatorSet();
        this.hideAllAnimator.setDuration(250L);
        this.hideAllAnimator.addListener(new ShowHideListener(this, controlView, 2));
        this.hideAllAnimator.play(fadeOutAnimator).with(translateYAnimator(this.progressView, 0.0F, bottomBarHeight)).with(translateYAnimator(this.bottomBar, 0.0F, bottomBarHeight));
        // Fades in and slides from delta back to 0.
        this.showCompactAnimator = new AnimatorSet();
        this.showCompactAnimator.setDuration(250L);
        this.showCompactAnimator.addListener(new AnimationEndListener(this, 2));
        this.showCompactAnimator.play(fadeInAnimator).with(translateYAnimator(this.progressView, delta, 0.0F)).with(translateYAnimator(this.bottomBar, delta, 0.0F));
        // Fades in and slides from the full bar height back to 0.
        this.showFullAnimator = new AnimatorSet();
        this.showFullAnimator.setDuration(250L);
        this.showFullAnimator.addListener(new AnimationEndListener(this, 3));
        this.showFullAnimator.play(fadeInAnimator).with(translateYAnimator(this.progressView, bottomBarHeight, 0.0F)).with(translateYAnimator(this.bottomBar, bottomBarHeight, 0.0F));
        // The overflow animators run 0 to 1 for show and 1 to 0 for hide over 250 ms.
        this.showOverflowAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
        this.showOverflowAnimator.setDuration(250L);
        this.showOverflowAnimator.addUpdateListener(new AnimationUpdateListener(this, 0));
        this.showOverflowAnimator.addListener(new AnimationEndListener(this, 4));
        this.hideOverflowAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
        this.hideOverflowAnimator.setDuration(250L);
        this.hideOverflowAnimator.addUpdateListener(new AnimationUpdateListener(this, 1));
        this.hideOverflowAnimator.addListener(new AnimationEndListener(this, 5));
    }
}
