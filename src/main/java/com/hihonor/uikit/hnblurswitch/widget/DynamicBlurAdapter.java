/*
 * Drives show and hide animations for a view supplied by an IBlurView, combining scale and alpha
 * tweens with a blur-radius tween on an HnBlurSwitch. setViewBlurEnable must run first to create
 * the switch; until then, or while blur is off, only the scale and alpha part runs.
 * startVisibleAnimation and startGoneAnimation each cancel the running animator, build a new one
 * through startBlurAnim, and keep it in blurAnimator so the next call can cancel it. The radius
 * listener and the hide listener read the adapter's fields directly.
 */
package com.hihonor.uikit.hnblurswitch.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Interpolator;

import com.hihonor.uikit.hwcommon.anim.HwCubicBezierInterpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Blurs the background of views
 */
public class DynamicBlurAdapter {
    Context context;

    /**
     * Source of the animated view, its blur grade and the switch factory.
     */
    IBlurView blurView;

    /**
     * Null until setViewBlurEnable runs; each call replaces it with a new switch.
     */
    HnBlurSwitch blurSwitch;

    boolean blurEnabled;

    /**
     * Last animator started by the show or hide methods, kept so the next start can cancel it.
     */
    Animator blurAnimator;

    private Animator buildAnimator(boolean isAnimIn) {
        return startBlurAnim(new AnimatorBuilder().setIsAnimIn(isAnimIn));
    }

    /**
     * The tween runs 0 to 1 when animating in and 1 to 0 when out; the listener multiplies it by
     * the switch's radii as read here, so radii changed later do not affect this animator.
     */
    private Animator buildBlurRadiusAnimator(Interpolator interpolator, long duration, boolean isAnimIn) {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setInterpolator(interpolator);
        valueAnimator.setDuration(duration);
        valueAnimator.setFloatValues(isAnimIn ? 0.0F : 1.0F, isAnimIn ? 1.0F : 0.0F);
        float radiusX = blurSwitch.getRadiusX();
        float radiusY = blurSwitch.getRadiusY();
        valueAnimator.addUpdateListener(new BlurRadiusUpdateListener(this, radiusX, radiusY));
        return valueAnimator;
    }

    /**
     * Scale runs between 0.6 and 1 and alpha between 0 and 1 in the direction set by isAnimIn,
     * with a fixed 300 ms duration and curve; with both flags false the set has no children.
     */
    private Animator buildScaleAlphaAnimator(boolean isAnimIn, boolean isAnimScale, boolean isAnimAlpha) {
        List<Animator> animators = new ArrayList<>();
        if (isAnimScale) {
            animators.add(ObjectAnimator.ofFloat(blurView.getBlurView(), "scaleX", new float[]{isAnimIn ? 0.6F : 1.0F, isAnimIn ? 1.0F : 0.6F}));
            animators.add(ObjectAnimator.ofFloat(blurView.getBlurView(), "scaleY", new float[]{isAnimIn ? 0.6F : 1.0F, isAnimIn ? 1.0F : 0.6F}));
        }
        if (isAnimAlpha) {
            animators.add(ObjectAnimator.ofFloat(blurView.getBlurView(), "alpha", new float[]{isAnimIn ? 0.0F : 1.0F, isAnimIn ? 1.0F : 0.0F}));
        }
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new HwCubicBezierInterpolator(0.215F, 0.61F, 0.355F, 1.0F));
        animatorSet.setDuration(300L);
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    public DynamicBlurAdapter(IBlurView blurView, Context context) {
        this.blurView = blurView;
        this.context = context;
    }

    public boolean isBlurSwitchEnabled() {
        // False until setViewBlurEnable has created a switch, and false after it was called with
        // false.
        return ((blurSwitch != null) && blurEnabled);
    }

    /**
     * Set HnBlurSwitch's outline
     *
     * @param left   left
     * @param top    top
     * @param right  right
     * @param bottom bottom
     * @param radius radius
     */
    public void setBlurOutline(int left, int top, int right, int bottom, float radius) {
        if (isBlurSwitchEnabled()) {
            blurSwitch.setBlurOutLine(left, top, right, bottom, radius);
        }
    }

    public void setViewBlurEnable(boolean isBlurEnable) {
        // Builds a fresh switch on every call instead of reusing the old one, then lets the
        // IBlurView apply the enabled state.
        blurSwitch = blurView.createBlurSwitch(context, blurView.getBlurGrade(context), blurView.getBlurView());
        blurView.onBlur(blurSwitch, isBlurEnable);
        blurEnabled = isBlurEnable;
    }

    public Animator startBlurAnim(AnimatorBuilder animatorBuilder) {
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();
        animators.add(
                buildScaleAlphaAnimator(
                        animatorBuilder.isAnimIn,
                        animatorBuilder.scale,
                        animatorBuilder.alpha));
        // The radius tween is added only when a switch exists and blur is on; the builder's
        // duration and interpolator apply to it alone, with 0 meaning the default 300 ms and null
        // the default curve.
        if (isBlurSwitchEnabled()) {
            Interpolator inputInterpolator;
            if (animatorBuilder.interpolator != null) {
                inputInterpolator = animatorBuilder.interpolator;
            } else {
                inputInterpolator = new HwCubicBezierInterpolator(0.215F, 0.61F, 0.355F, 1.0F);
            }
            long inputDuration;
            if (animatorBuilder.duration != 0L) {
                inputDuration = animatorBuilder.duration;
            } else {
                inputDuration = 300L;
            }
            animators.add(buildBlurRadiusAnimator(inputInterpolator, inputDuration, animatorBuilder.isAnimIn));
        }
        animatorSet.playTogether(animators);
        return animatorSet;
    }

    public void startGoneAnimation() {
        if (blurAnimator != null && blurAnimator.isRunning()) {
            blurAnimator.cancel();
        }
        blurAnimator = buildAnimator(false);
        // Sets the view GONE when this tween ends or is cancelled.
        blurAnimator.addListener(new BlurHideListener(this));
        blurAnimator.start();
    }

    public void startVisibleAnimation() {
        if (blurAnimator != null && blurAnimator.isRunning()) {
            blurAnimator.cancel();
        }
        // Must follow the cancel: a cancelled hide animator still calls onAnimationEnd, which
        // would otherwise set the view back to GONE.
        blurView.getBlurView().setVisibility(View.VISIBLE);
        blurAnimator = buildAnimator(true);
        blurAnimator.start();
    }

    /**
     * Options for startBlurAnim; by default it animates in with scale and alpha on, and a zero
     * duration or null interpolator keeps the radius tween's defaults.
     */
    public static class AnimatorBuilder {
        long duration;

        Interpolator interpolator;

        boolean scale = true;

        boolean alpha = true;

        boolean isAnimIn = true;

        /**
         * Set the duration of blur radius-changing animation
         *
         * @param duration duration of blur radius-changing animation
         * @return AnimatorBuilder Instance.
         */
        public AnimatorBuilder setBlurDuration(long duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Set the interpolator of blur radius-changing animation
         *
         * @param interpolator interpolator of blur radius-changing animation
         * @return AnimatorBuilder Instance.
         */
        public AnimatorBuilder setBlurInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        /**
         * Add or remove scale animator
         *
         * @param isScale scale animator
         * @return AnimatorBuilder Instance.
         */
        public AnimatorBuilder addScaleAnimator(boolean isScale) {
            this.scale = isScale;
            return this;
        }

        /**
         * Add or remove alpha animator
         *
         * @param isAlpha alpha animator
         * @return AnimatorBuilder Instance.
         */
        public AnimatorBuilder addAlphaAnimator(boolean isAlpha) {
            this.alpha = isAlpha;
            return this;
        }

        /**
         * Set into or out of animation
         *
         * @param isAnimIn into or out of animation
         * @return AnimatorBuilder Instance.
         */
        public AnimatorBuilder setIsAnimIn(boolean isAnimIn) {
            this.isAnimIn = isAnimIn;
            return this;
        }
    }
}
