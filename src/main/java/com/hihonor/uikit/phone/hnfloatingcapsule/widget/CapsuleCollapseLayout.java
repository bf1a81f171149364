package com.hihonor.uikit.phone.hnfloatingcapsule.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.hihonor.uikit.hwcommon.widget.Collapsable;
import com.hihonor.uikit.hwimageview.widget.HwImageView;
import com.hihonor.uikit.phone.hnfloatingcapsulepattern.R;

import unnamed.ClickDispatcher6;
import unnamed.AnimationOptions;
import unnamed.CollapseAnimatorListener2;
import unnamed.CollapseLayoutInitRunnable;
import unnamed.CollapseAnimatorListener;

/**
 * The solution of capsule collapse and expand.
 */
public class CapsuleCollapseLayout extends CapsuleBackgroundLayout implements Collapsable{
    private static final int STATE_COLLAPSED = 0;
    private static final int STATE_EXPANDED = 1;
    private static final int DEFAULT_STATE = STATE_COLLAPSED;
    private static final int ROTATION_ANGLE = 180;
    private static final int EXPANDED_INDEX = 1;
    private static final int ANIMATION_DURATION = 250;

    private int state;
    private boolean animating;
    private ValueAnimator collapseAnimator;
    private ValueAnimator expandAnimator;
    private HwImageView expandButton;
    private View expandHotArea;
    private View capsuleItem2;
    private View capsuleItem3;
    private View capsuleItem4;
    private View capsuleItem5;
    private int collapsedHeight;

    /**
     * Constructor
     *
     * @param context a Context object
     */
    public CapsuleCollapseLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     */
    public CapsuleCollapseLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor
     *
     * @param context a Context object
     * @param attrs a AttributeSet from xml file
     * @param defStyleAttr a attribute for style
     */
    public CapsuleCollapseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = DEFAULT_STATE;
        animating = false;
        collapsedHeight = 0;
        // Collapsed height is also the unit height of one visible row; getExpandHeight multiplies
        // it by the visible child count.
        collapsedHeight = (int) context.getResources().getDimension(R.dimen.capsule_big_height);
        // Bind the child views on a later pass of the message queue
        post(new CollapseLayoutInitRunnable(this));
    }

    /**
     * Binds the child views of the given layout.
     *
     * @param layout the layout
     */
    public static void initViews(CapsuleCollapseLayout layout) {
        layout.bindViews();
    }

    /**
     * Whether the given layout is animating.
     *
     * @param layout the layout
     * @return true while animating
     */
    public static boolean isAnimating(CapsuleCollapseLayout layout) {
        // Static accessors expose private state to the helper listener and runnable classes.
        return layout.animating;
    }

    /**
     * Get the expand state of the given layout.
     *
     * @param layout the layout
     * @return the state
     */
    public static int getState(CapsuleCollapseLayout layout) {
        return layout.state;
    }

    /**
     * Set the animating flag of the given layout.
     *
     * @param layout the layout
     * @param animating the new flag
     * @return the new flag
     */
    public static boolean setAnimating(CapsuleCollapseLayout layout, boolean animating) {
        layout.animating = animating;
        return animating;
    }

    /**
     * Set the expand state of the given layout.
     *
     * @param layout the layout
     * @param state the new state
     * @return the new state
     */
    public static int setState(CapsuleCollapseLayout layout, int state) {
        layout.state = state;
        return state;
    }

    /**
     * Start the collapse animation of the given layout.
     *
     * @param layout the layout
     */
    public static void collapseWithAnimation(CapsuleCollapseLayout layout) {
        layout.startCollapseAnimation();
    }

    /**
     * Start the expand animation of the given layout.
     *
     * @param layout the layout
     */
    public static void expandWithAnimation(CapsuleCollapseLayout layout) {
        layout.startExpandAnimation();
    }

    /**
     * Get the expand button of the given layout.
     *
     * @param layout the layout
     * @return the expand button
     */
    public static HwImageView getExpandButton(CapsuleCollapseLayout layout) {
        return layout.expandButton;
    }

    /**
     * Get the second capsule item of the given layout.
     *
     * @param layout the layout
     * @return the item view
     */
    public static View getCapsuleItem2(CapsuleCollapseLayout layout) {
        return layout.capsuleItem2;
    }

    /**
     * Get the third capsule item of the given layout.
     *
     * @param layout the layout
     * @return the item view
     */
    public static View getCapsuleItem3(CapsuleCollapseLayout layout) {
        return layout.capsuleItem3;
    }

    /**
     * Get the fourth capsule item of the given layout.
     *
     * @param layout the layout
     * @return the item view
     */
    public static View getCapsuleItem4(CapsuleCollapseLayout layout) {
        return layout.capsuleItem4;
    }

    /**
     * Get the fifth capsule item of the given layout.
     *
     * @param layout the layout
     * @return the item view
     */
    public static View getCapsuleItem5(CapsuleCollapseLayout layout) {
        return layout.capsuleItem5;
    }

    @Override
    public void collapse() {
        // A tap during a running animation is ignored so the two animators never fight over the
        // height.
        if (animating) {
            return;
        }
        if (state == STATE_EXPANDED) {
            startCollapseAnimation();
        }
    }

    @Override
    public boolean isExpanded() {
        return state == STATE_EXPANDED;
    }

    /**
     * Runs from a posted runnable, after inflation, so the children can be found by id; fields
     * stay null if an id is absent.
     */
    private void bindViews() {
        expandHotArea = findViewById(R.id.expand_hot_area);
        expandButton = findViewById(R.id.expand_btn);
        capsuleItem2 = findViewById(R.id.capsule_item_2);
        capsuleItem3 = findViewById(R.id.capsule_item_3);
        capsuleItem4 = findViewById(R.id.capsule_item_4);
        capsuleItem5 = findViewById(R.id.capsule_item_5);
        // Without the hot area no click listener is installed, so the layout can only change state
        // through collapse().
        if (expandHotArea != null) {
            expandHotArea.setOnClickListener(new ClickDispatcher6(this, 6));
        }
    }

    /**
     * The animator is built once and reused; only its start and end values are refreshed, because
     * the visible child count may have changed.
     */
    private void startExpandAnimation() {
        if (expandAnimator == null) {
            expandAnimator = new ValueAnimator();
            expandAnimator.setInterpolator(new AnimationOptions());
            // The listeners receive the state the animation starts from, here collapsed.
            expandAnimator.addUpdateListener(new CollapseAnimatorListener(this, STATE_COLLAPSED));
            expandAnimator.addListener(new CollapseAnimatorListener2(this, STATE_COLLAPSED));
            expandAnimator.setDuration(ANIMATION_DURATION);
        }
        expandAnimator.setIntValues(getCollapseHeight(), getExpandHeight());
        // Restarting a running animator would jump it back to the start value, so a running one
        // keeps going with the new values.
        if (!expandAnimator.isRunning()) {
            expandAnimator.start();
        }
    }

    private void startCollapseAnimation() {
        if (collapseAnimator == null) {
            collapseAnimator = new ValueAnimator();
            collapseAnimator.setInterpolator(new AnimationOptions());
            // The listeners receive the state the animation starts from, here expanded.
            collapseAnimator.addUpdateListener(new CollapseAnimatorListener(this, STATE_EXPANDED));
            collapseAnimator.addListener(new CollapseAnimatorListener2(this, STATE_EXPANDED));
            collapseAnimator.setDuration(ANIMATION_DURATION);
        }
        collapseAnimator.setIntValues(getExpandHeight(), getCollapseHeight());
        if (!collapseAnimator.isRunning()) {
            collapseAnimator.start();
        }
    }

    private int getCollapseHeight() {
        return collapsedHeight;
    }

    /**
     * Example: with 3 visible children and a collapsed height of 48px, the expanded height is
     * 144px.
     */
    private int getExpandHeight() {
        return getVisibleChildCount() * collapsedHeight;
    }

    private int getVisibleChildCount() {
        int count = 0;
        for (int index = 0; index < getChildCount(); index++) {
            // Both VISIBLE and INVISIBLE children count, because both still take up layout space.
            if (getChildAt(index).getVisibility() != View.GONE) {
                count++;
            }
        }
        return count;
    }

    /**
     * Get honor widget layout name
     *
     * @return honor widget layout name
     */
    @Override
    public String getHonorWidgetName() {
        return CapsuleCollapseLayout.class.getName();
    }
}
