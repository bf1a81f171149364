/*
 * A LinearLayout that animates its own height to collapse or expand. The overloads first store a
 * target height or a duration in fields, then start the matching animation, so the stored values
 * carry over to later calls. Starting either animation cancels any running one. Collapsing runs
 * from the current height to collapseHeight. Expanding measures the natural height at the parent's
 * width and runs from expandHeight up to it, and listener classes handle the height updates and
 * the end of each animation.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import unnamed.CardInterpolator;
import unnamed.HeightUpdateListener;
import unnamed.RadioGroupAnimListener;
import unnamed.SwitchAnimatorListener;

/**
 * 主要增加折叠展开动画能力的CardView控件.
 *
 */
public class HnCardAnimLinearLayout extends LinearLayout {
    /**
     * Defaults in milliseconds. They are used until a duration overload replaces them.
     */
    private static final long DEFAULT_EXPAND_DURATION = 350;
    private static final long DEFAULT_COLLAPSE_DURATION = 250;
    private ValueAnimator collapseAnimator;
    private ValueAnimator expandAnimator;

    /**
     * End height of the collapse animation; it is 0 until set.
     */
    private int collapseHeight;
    /**
     * Start height of the expand animation, not its end. It is 0 until set.
     */
    private int expandHeight;
    private long expandDuration = DEFAULT_EXPAND_DURATION;
    private long collapseDuration = DEFAULT_COLLAPSE_DURATION;

    public HnCardAnimLinearLayout(Context context) {
        this(context, null);
    }

    public HnCardAnimLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HnCardAnimLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public HnCardAnimLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Returns the target height used when collapsing.
     *
     * @param layout the card layout
     * @return 折叠之后的目标高度.
     */
    public static int getCollapseHeight(HnCardAnimLinearLayout layout) {
        return layout.collapseHeight;
    }

    /**
     * Collapse the cardview with a specific target height
     *
     * @param height 折叠之后的目标高度.
     */
    public void collapseCardView(int height) {
        // The height stays stored, so later calls to collapseCardView() with no arguments reuse
        // it.
        this.collapseHeight = height;
        this.collapseCardView();
    }

    /**
     * Expand the card view with a specific target height
     *
     * @param height 展开之后的目标高度.
     */
    public void expandCardView(int height) {
        // The given height is where the expand animation starts; the end is the measured content
        // height.
        this.expandHeight = height;
        this.expandCardView();
    }

    /**
     * collapse the cardview with a specific duration
     *
     * @param duration 动画时长(单位ms).
     */
    public void collapseCardView(long duration) {
        // The duration stays stored for every later collapse.
        this.collapseDuration = duration;
        this.collapseCardView();
    }

    /**
     * Expand the cardview with a specific duration
     *
     * @param duration 动画时长(单位ms).
     */
    public void expandCardView(long duration) {
        this.expandDuration = duration;
        this.expandCardView();
    }

    /**
     * Collapse the cardview
     */
    public void collapseCardView() {
        // Cancelling first keeps two animators from writing the height at the same time.
        this.cancelAnimators();
        int initHeight = this.getHeight();
        final ViewGroup.LayoutParams temp = this.getLayoutParams();
        CardInterpolator cardInterpolator = new CardInterpolator();
        // Example: a current height of 600 and a collapseHeight of 120 animate 600 down to 120
        // over 250 ms by default.
        this.collapseAnimator = ValueAnimator.ofInt(new int[]{initHeight, this.collapseHeight});
        this.collapseAnimator.setDuration(this.collapseDuration);
        this.collapseAnimator.setInterpolator(cardInterpolator);
        // The update listener writes each animated value into these layout params.
        this.collapseAnimator.addUpdateListener(new HeightUpdateListener(this, temp, 1));
        this.collapseAnimator.addListener(new SwitchAnimatorListener(3, this, temp));
        this.collapseAnimator.start();
    }

    /**
     * Expand the cardview
     */
    public void expandCardView() {
        this.cancelAnimators();
        // The card is made visible first so it shows while it grows from the start height.
        this.setVisibility(View.VISIBLE);
        if (this.getParent() instanceof ViewGroup) {
            // Measuring at the parent's exact width with no height limit gives the full content
            // height. Without a ViewGroup parent, the last measured height is used instead.
            this.measure(MeasureSpec.makeMeasureSpec(((ViewGroup)this.getParent()).getWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }

        int initHeight = this.getMeasuredHeight();
        final ViewGroup.LayoutParams temp = this.getLayoutParams();
        CardInterpolator cardInterpolator = new CardInterpolator();
        // Example: with the default expandHeight of 0 and a measured height of 480, the card grows
        // from 0 to 480 over 350 ms.
        this.expandAnimator = ValueAnimator.ofInt(new int[]{this.expandHeight, initHeight});
        this.expandAnimator.setDuration(this.expandDuration);
        this.expandAnimator.setInterpolator(cardInterpolator);
        this.expandAnimator.addUpdateListener(new HeightUpdateListener(this, temp, 0));
        // The end listener is given the measured natural height.
        this.expandAnimator.addListener(new RadioGroupAnimListener(this, temp, initHeight, 2));
        this.expandAnimator.start();
    }

    /**
     * Cancel the animation when the Animation is running.
     */
    private void cancelAnimators() {
        if (this.collapseAnimator != null && this.collapseAnimator.isRunning()) {
            this.collapseAnimator.cancel();
        }

        if (this.expandAnimator != null && this.expandAnimator.isRunning()) {
            this.expandAnimator.cancel();
        }

    }

    public String getHonorWidgetName() {
        return HnCardAnimLinearLayout.class.getName();
    }

    /**
     * determine whether the Animation is running.
     *
     * @return the Animation is running or not.
     */
    public boolean isAnimateRunning() {
        // && binds tighter than ||, so this is true while either animator is running.
        return this.collapseAnimator != null && this.collapseAnimator.isRunning() || this.expandAnimator != null && this.expandAnimator.isRunning();
    }
}
