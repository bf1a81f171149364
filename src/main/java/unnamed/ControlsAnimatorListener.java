/*
 * Switches the visibility of a StyledPlayerControlView2's control groups at the start and end of
 * its animations, with type selecting the reaction. Starting an animation mostly makes a group
 * VISIBLE or sets the visibility state to 4. Ending one mostly makes groups INVISIBLE or sets the
 * state back to 0. Type 0 also shrinks the time bar scrubber, and type 1 grows it back. Each
 * control view is null-checked before use, since the controller may lack any of them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public final class ControlsAnimatorListener extends AnimatorListenerAdapter {

    public final StyledPlayerControlView2 controller;

    /**
     * type selects the branch in both callbacks. Types 0 to 4 have their own start handling, and
     * types 0, 2, 3, 4 and 5 have their own end handling; every other value falls to the default
     * branch.
     */
    public final int type;

    public ControlsAnimatorListener(StyledPlayerControlView2 styledPlayerControlView2, int i) {
        this.type = i;
        this.controller = styledPlayerControlView2;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        StyledPlayerControlView2 playerControlView2 = this.controller;
        switch (this.type) {
            // Once the hide animation ends, the background, center controls and minimal controls
            // go INVISIBLE (4), which unlike GONE keeps their layout space.
            case 0:
                View view = playerControlView2.background;
                if (view != null) {
                    view.setVisibility(4);
                }
                View centerControls = playerControlView2.centerControls;
                if (centerControls != null) {
                    centerControls.setVisibility(4);
                }
                View minimalControls = playerControlView2.minimalControls;
                if (minimalControls != null) {
                    minimalControls.setVisibility(4);
                }
                return;
            // Types 2 and 3 restore visibility state 0 on end, undoing the 4 that was set when
            // they started.
            case 2:
                playerControlView2.setVisibilityState(0);
                return;
            case 3:
                playerControlView2.setVisibilityState(0);
                return;
            // Type 4 hides the basic controls when it ends, after its start made the extra
            // controls visible.
            case 4:
                View basicControls = playerControlView2.basicControls;
                if (basicControls != null) {
                    basicControls.setVisibility(4);
                }
                return;
            case 5:
                View extraControlsScroll = playerControlView2.extraControlsScroll;
                if (extraControlsScroll != null) {
                    extraControlsScroll.setVisibility(4);
                }
                return;
            // Type 1 and unknown types do no end work of their own.
            default:
                super.onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        float endValue;
        StyledPlayerControlView2 playerControlView2 = this.controller;
        ValueAnimator valueAnimator;
        switch (this.type) {
            // Collapses the scrubber from its current scale to 0 over 250 ms. This is skipped in
            // minimal mode and when the progress view is not a DefaultTimeBar.
            case 0:
                View view = playerControlView2.progressView;
                if ((view instanceof DefaultTimeBar) && !playerControlView2.isMinimal) {
                    DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view;
                    valueAnimator = defaultTimeBar.scrubberScalingAnimator;
                    // A running scale animation is cancelled first, so the new one starts from the
                    // present scrubberScale instead of competing with it.
                    if (valueAnimator.isStarted()) {
                        valueAnimator.cancel();
                    }
                    endValue = 0.0f;
                    valueAnimator.setFloatValues(defaultTimeBar.scrubberScale, endValue);
                    valueAnimator.setDuration((long) 250);
                    valueAnimator.start();
                }
                return;
            // When the show animation starts, the minimal controls are VISIBLE (0) only when
            // isMinimal is set and INVISIBLE (4) otherwise. The scrubber then grows back to scale
            // 1 with its padding re-enabled.
            case 1:
                View view2 = playerControlView2.background;
                if (view2 != null) {
                    view2.setVisibility(0);
                }
                View centerControls = playerControlView2.centerControls;
                if (centerControls != null) {
                    centerControls.setVisibility(0);
                }
                View minimalControls = playerControlView2.minimalControls;
                if (minimalControls != null) {
                    minimalControls.setVisibility(playerControlView2.isMinimal ? 0 : 4);
                }
                view2 = playerControlView2.progressView;
                if ((view2 instanceof DefaultTimeBar) && !playerControlView2.isMinimal) {
                    DefaultTimeBar defaultTimeBar = (DefaultTimeBar) view2;
                    valueAnimator = defaultTimeBar.scrubberScalingAnimator;
                    if (valueAnimator.isStarted()) {
                        valueAnimator.cancel();
                    }
                    defaultTimeBar.scrubberPaddingDisabled = false;
                    endValue = 1.0f;
                    valueAnimator.setFloatValues(defaultTimeBar.scrubberScale, endValue);
                    valueAnimator.setDuration((long) 250);
                    valueAnimator.start();
                }
                return;
            case 2:
                playerControlView2.setVisibilityState(4);
                return;
            case 3:
                playerControlView2.setVisibilityState(4);
                return;
            // The extra controls become visible but start shifted right by their own width and
            // scrolled to the same offset. For example, a view 300 px wide starts at translationX
            // 300.
            case 4:
                View extraControlsScroll = playerControlView2.extraControlsScroll;
                if (extraControlsScroll != null) {
                    extraControlsScroll.setVisibility(0);
                    extraControlsScroll = playerControlView2.extraControlsScroll;
                    extraControlsScroll.setTranslationX((float) extraControlsScroll.getWidth());
                    extraControlsScroll.scrollTo(extraControlsScroll.getWidth(), 0);
                }
                return;
            // Type 5 and unknown types make the basic controls visible when the animation starts.
            default:
                View basicControls = playerControlView2.basicControls;
                if (basicControls != null) {
                    basicControls.setVisibility(0);
                }
                return;
        }
    }
}
