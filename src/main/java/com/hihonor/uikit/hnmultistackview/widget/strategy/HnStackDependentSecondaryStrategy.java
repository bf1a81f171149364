/*
 * Builds and drives the card animations for a dependent card in a multi-stack view: horizontal
 * drags, fling-left, restore, combine and the open-state delete. genAnimatorSet maps an integer
 * animation type to one of the private builders, and those builders animate with a friction
 * interpolator from HnInterpolatorBuilder. The views the builders touch are held in fields that
 * initAnimViews, initCombineAnimViews, onMovingLeft and onMovingRight fill in, so those calls must
 * run before genAnimatorSet for the bottom-left or combine card to animate. When the card has a
 * partner container, the fling-left and open-state delete paths hand their animator to that
 * partner's container. Otherwise they attach a FlingLeftCallbackListener themselves.
 */
package com.hihonor.uikit.hnmultistackview.widget.strategy;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.widget.HnInterpolatorBuilder;
import com.hihonor.uikit.hnmultistackview.widget.HnMultiStackView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAnimationUtils;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewUtils;
import com.hihonor.uikit.hnmultistackview.widget.StackItem;
import com.hihonor.uikit.hnmultistackview.widget.StackItemAnimCallback;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;

import unnamed.AddOneTopListener;
import unnamed.FlingLeftCallbackListener;
import unnamed.OpenStateDeleteAnimListener;
import unnamed.OpenStateDeleteCallbackListener;

/**
 * HnStackDependentSecondaryStrategy: implementation of HnStackStrategy
 *
 */
public class HnStackDependentSecondaryStrategy implements HnStackStrategy {
    private static final String TAG = "HnStackDependentSecondaryStrategy";

    /**
     * Card this strategy moves. The fling, combine and restore builders dereference it without a
     * null check, so it must be set through the constructor or setStackView before genAnimatorSet
     * runs with those types.
     */
    private HnStackViewItemView mStackViewItemView;

    /**
     * Bottom-left card when it is a container. When set, it takes precedence over
     * mBottomLeftAnimView in every non-sleeve builder and drag handler.
     */
    private HnStackItemContainerView mBottomLeftContainerView = null;
    /**
     * Right-hand partner container, stored by initAnimViews and cleared by onMovingLeft.
     */
    private HnStackItemContainerView mBottomRightContainerView = null;
    /**
     * Sleeve view taken from the right container; only the sleeve-style branch of the restore
     * animator fades and scales it.
     */
    private HnSleeveVhView mSleeveVhView = null;
    /**
     * Bottom-left card when it is a plain view rather than a container; at the final stage
     * initAnimViews moves it under this card's container.
     */
    private View mBottomLeftAnimView = null;

    /**
     * Card set by initCombineAnimViews that getCombineAnimator animates alongside the slide; while
     * null, the combine animator only moves this card out.
     */
    private HnStackViewItemView mCombineItemView = null;

    /**
     * HnStackDependentSecondaryStrategy
     */
    public HnStackDependentSecondaryStrategy(HnStackViewItemView itemView) {
        // Binds the card up front; the no-argument form leaves it null until setStackView is
        // called.
        mStackViewItemView = itemView;
    }

    public HnStackDependentSecondaryStrategy() {
        // do nothing
    }

    /**
     * Slides this card one full width to the left. Outside sleeve style it also animates the
     * bottom-left card: toward alpha 0.6 and scale 0.85 over the slide duration when isDelete is
     * false, or back to alpha and scale 1 over a fixed 500 ms when it is true.
     */
    private AnimatorSet getFlingLeftAnimator(int animType, boolean isDelete, float horizontalVelocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        // The speed is compared as an absolute value, so a fling in either direction at 1500 or
        // more counts as fast.
        final int fastFlingDefValue = 1500;
        float flingVelocity = Math.abs(horizontalVelocity);
        boolean isFastFling = Float.compare(flingVelocity, fastFlingDefValue) >= 0;
        long duration = 500L;
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        // The target is minus the width, so the card ends exactly one width to the left of its
        // rest position.
        int disTrans = -mStackViewItemView.getWidth();
        // Fast: remaining distance over speed. For example, width 1000, translationX -200 and
        // speed 2000 give (1000 − 200) / 2000 × 1000 = 400 ms. Slow: 500 ms minus the share
        // already dragged. For example, speed 800 gives 500 − 200 / 1000 × 500 = 400 ms.
        duration = isFastFling ? (long) ((mStackViewItemView.getWidth() + mStackViewItemView.getTranslationX())
                / flingVelocity * 1000) : duration
                - (long) (-mStackViewItemView.getTranslationX() / mStackViewItemView.getWidth() * 500);
        // Clamped to 0..500 ms. A card dragged past minus its width makes the fast formula
        // negative, and the clamp turns that into 0.
        duration = Math.min(Math.max(duration, 0), 500L);

        Animator translateAnimator =
                HnStackViewAnimationUtils.getCardTranslateXAnimator(
                        mStackViewItemView, mStackViewItemView.getTranslationX(), disTrans, duration, 0L,
                        interpolator);
        animatorSet.playTogether(translateAnimator);
        // In sleeve style only the slide plays; the bottom-left card is left untouched.
        if (!isSleeveStyle()) {
            if (mBottomLeftContainerView != null) {
                // Not deleting: the bottom-left card dims to 0.6 alpha and shrinks to 0.85 scale,
                // timed with the slide.
                if (!isDelete) {
                    Animator alphaAnimator =
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                    mBottomLeftContainerView, mBottomLeftContainerView.getAlpha(),
                                    0.6f, duration, 0L, interpolator);
                    animatorSet.playTogether(alphaAnimator);
                    Animator scaleAnimator =
                            HnStackViewAnimationUtils.getCardScaleAnimator(
                                    mBottomLeftContainerView, mBottomLeftContainerView.getScaleX(),
                                    0.85f, duration, 0L, interpolator);
                    animatorSet.playTogether(scaleAnimator);
                } else {
                    // Deleting: the card is restored to full alpha and scale over a fixed 500 ms,
                    // whatever the fling speed.
                    Animator alphaAnimator =
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                    mBottomLeftContainerView, mBottomLeftContainerView.getAlpha(),
                                    1.0f, 500L, 0L,
                                    interpolator);
                    animatorSet.playTogether(alphaAnimator);
                    Animator scaleAnimator =
                            HnStackViewAnimationUtils.getCardScaleAnimator(
                                    mBottomLeftContainerView, mBottomLeftContainerView.getScaleX(),
                                    1.0f, 500L, 0L,
                                    interpolator);
                    animatorSet.playTogether(scaleAnimator);
                }
            } else if (mBottomLeftAnimView != null) {
                if (!isDelete) {
                    Animator alphaAnimator =
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                    mBottomLeftAnimView, mBottomLeftAnimView.getAlpha(),
                                    0.6f, duration, 0L, interpolator);
                    animatorSet.playTogether(alphaAnimator);
                    Animator scaleAnimator =
                            HnStackViewAnimationUtils.getCardScaleAnimator(
                                    mBottomLeftAnimView, mBottomLeftAnimView.getScaleX(),
                                    0.85f, duration, 0L, interpolator);
                    animatorSet.playTogether(scaleAnimator);
                } else {
                    Animator alphaAnimator =
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                    mBottomLeftAnimView, mBottomLeftAnimView.getAlpha(),
                                    1.0f, 500L, 0L,
                                    interpolator);
                    animatorSet.playTogether(alphaAnimator);
                    Animator scaleAnimator =
                            HnStackViewAnimationUtils.getCardScaleAnimator(
                                    mBottomLeftAnimView, mBottomLeftAnimView.getScaleX(),
                                    1.0f, 500L, 0L,
                                    interpolator);
                    animatorSet.playTogether(scaleAnimator);
                }
            } else {
                // Neither bottom-left field is set, so only the slide plays.
                HnLogger.error(TAG, "mBottomLeftAnimView is null when getFlingLeftAnimator");
            }
        }
        return animatorSet;
    }

    /**
     * A strategy without a card is treated as not sleeve style instead of failing.
     */
    private boolean isSleeveStyle() {
        if (mStackViewItemView == null) {
            return false;
        }
        return mStackViewItemView.isSleeveStyle();
    }

    /**
     * isSleeveStyle
     *
     * @param strategy strategy to query
     * @return whether the strategy's item view uses the sleeve style
     */
    public static boolean isSleeveStyle(HnStackDependentSecondaryStrategy strategy) {
        // Gives static access to the private check; passing a null strategy throws
        // NullPointerException.
        return strategy.isSleeveStyle();
    }

    /**
     * Grows a top card to scale 1.05 over 500 ms while its alpha drops to 0 over 400 ms after a
     * 100 ms delay, so both end together. The parent container fades in sleeve style and when a
     * bottom-left container exists; otherwise the card itself fades. It then hides or restores the
     * bottom-left card depending on isDelete.
     */
    private AnimatorSet getFlingLeftDisappearAnimator(int animType, boolean isDelete, float horizontalVelocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        if (isSleeveStyle()) {
            // Sleeve style animates only the card's container; no bottom-left card is touched.
            if (mStackViewItemView.getParentContainerView() != null) {
                Animator scaleAnimatorReset =
                        HnStackViewAnimationUtils.getCardScaleAnimator(
                                mStackViewItemView.getParentContainerView(),
                                mStackViewItemView.getParentContainerView().getScaleX(),
                                1.05f, 500L, 0L,
                                interpolator);
                animatorSet.playTogether(scaleAnimatorReset);
                Animator topAlphaAnimator =
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                mStackViewItemView.getParentContainerView(),
                                HnStackViewUtils.getViewAlpha(mStackViewItemView.getParentContainerView()),
                                0.0f,
                                400L,
                                100L,
                                interpolator);
                animatorSet.playTogether(topAlphaAnimator);
            } else {
                HnLogger.error(TAG, "getFlingLeftDisappearAnimator, mStackViewItemView is null!!");
            }
        } else {
            if (mBottomLeftContainerView != null) {
                // The container is read from the card, so the card must be non-null in this
                // branch.
                HnStackItemContainerView topContainerView = mStackViewItemView.getParentContainerView();
                if (topContainerView != null) {
                    // Big card disappear
                    Animator scaleAnimatorReset =
                            HnStackViewAnimationUtils.getCardScaleAnimator(
                                    topContainerView, topContainerView.getScaleX(),
                                    1.05f, 500L, 0L,
                                    interpolator);
                    animatorSet.playTogether(scaleAnimatorReset);

                    Animator topAlphaAnimator =
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                    topContainerView, HnStackViewUtils.getViewAlpha(topContainerView),
                                    0.0f, 400L,
                                    100L, interpolator);
                    animatorSet.playTogether(topAlphaAnimator);
                } else {
                    HnLogger.error(TAG, "getFlingLeftDisappearAnimator, thisContainerView is null!!");
                }

                // Mini card appear
                if (mBottomLeftContainerView != null) {
                    // Not deleting: the bottom-left container is hidden immediately while the set
                    // is being built, not when it starts.
                    if (!isDelete) {
                        mBottomLeftContainerView.setAlpha(0.0f);
                    } else {
                        // Deleting: the bottom-left container returns to full alpha and scale in
                        // step with the fade-out.
                        Animator bottomParentContainerViewAlpAlphaAnimator =
                                HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                        mBottomLeftContainerView, mBottomLeftContainerView.getAlpha(),
                                        1.0f,
                                        500L, 0L, interpolator);
                        animatorSet.playTogether(bottomParentContainerViewAlpAlphaAnimator);
                        Animator bottomParentContainerViewScaleAnimator =
                                HnStackViewAnimationUtils.getCardScaleAnimator(
                                        mBottomLeftContainerView, mBottomLeftContainerView.getScaleX(),
                                        1.0f,
                                        500L, 0L, interpolator);
                        animatorSet.playTogether(bottomParentContainerViewScaleAnimator);
                    }
                } else {
                    HnLogger.error(TAG, "mBottomLeftContainerView is null when getFlingLeftDisappearAnimator");
                }
            } else {
                // With no bottom-left container, the card itself grows and fades instead of its
                // parent container.
                if (mStackViewItemView != null) {
                    // Big card disappear
                    Animator scaleAnimatorReset =
                            HnStackViewAnimationUtils.getCardScaleAnimator(
                                    mStackViewItemView, mStackViewItemView.getScaleX(),
                                    1.05f, 500L, 0L,
                                    interpolator);
                    animatorSet.playTogether(scaleAnimatorReset);

                    Animator topAlphaAnimator =
                            HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                    mStackViewItemView, HnStackViewUtils.getViewAlpha(mStackViewItemView),
                                    0.0f, 400L,
                                    100L, interpolator);
                    animatorSet.playTogether(topAlphaAnimator);
                } else {
                    HnLogger.error(TAG, "getFlingLeftDisappearAnimator, mStackViewItemView is null!!");
                }

                // Mini card appear
                if (mBottomLeftAnimView != null) {
                    // Same hide-or-restore rule as for the container, applied to the plain
                    // bottom-left view.
                    if (!isDelete) {
                        mBottomLeftAnimView.setAlpha(0.0f);
                    } else {
                        Animator bottomParentContainerViewAlpAlphaAnimator =
                                HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                        mBottomLeftAnimView, mBottomLeftAnimView.getAlpha(),
                                        1.0f,
                                        500L, 0L, interpolator);
                        animatorSet.playTogether(bottomParentContainerViewAlpAlphaAnimator);
                        Animator bottomParentContainerViewScaleAnimator =
                                HnStackViewAnimationUtils.getCardScaleAnimator(
                                        mBottomLeftAnimView, mBottomLeftAnimView.getScaleX(),
                                        1.0f,
                                        500L, 0L, interpolator);
                        animatorSet.playTogether(bottomParentContainerViewScaleAnimator);
                    }
                } else {
                    HnLogger.error(TAG, "mBottomLeftAnimView is null when getFlingLeftDisappearAnimator");
                }
            }
        }
        return animatorSet;
    }

    /**
     * getCombineItemView
     *
     * @param strategy strategy to query
     * @return View
     */
    public static HnStackViewItemView getCombineItemView(HnStackDependentSecondaryStrategy strategy) {
        // Returns the combine card stored by initCombineAnimViews; it is null until that call.
        return strategy.mCombineItemView;
    }

    /**
     * Same leftward slide as getFlingLeftAnimator, but the combine card is animated in place of
     * the bottom-left card.
     */
    private AnimatorSet getCombineAnimator(int animType, boolean isDelete, float horizontalVelocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        final int fastFlingDefValue = 1500;
        float flingVelocity = Math.abs(horizontalVelocity);
        boolean isFastFling = Float.compare(flingVelocity, fastFlingDefValue) >= 0;
        long duration = 500L;
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        int disTrans = -mStackViewItemView.getWidth();
        duration = isFastFling ? (long) ((mStackViewItemView.getWidth() + mStackViewItemView.getTranslationX())
                / flingVelocity * 1000) : duration
                - (long) (-mStackViewItemView.getTranslationX() / mStackViewItemView.getWidth() * 500);
        // The lower bound here is 1 ms rather than 0, so the slide always has a positive duration
        // even when the card is already past its target.
        duration = Math.min(Math.max(duration, 1), 500L);

        Animator translateAnimator =
                HnStackViewAnimationUtils.getCardTranslateXAnimator(
                        mStackViewItemView, mStackViewItemView.getTranslationX(), disTrans, duration, 0L,
                        interpolator);
        animatorSet.playTogether(translateAnimator);
        if (mCombineItemView != null) {
            // The combine card's animation is given this card's height as its distance argument.
            Animator addOneTopItemAnimator =
                    HnStackViewAnimationUtils.getAddOneTopItemAnimator(mCombineItemView,
                    mStackViewItemView.getHeight());
            animatorSet.playTogether(addOneTopItemAnimator);
            // The listener receives this card's parent container and the value 5. Without a
            // container, no listener is attached and the set only animates.
            if (getStackView() != null && getStackView().getParentContainerView() != null) {
                HnStackItemContainerView parentContainerView = getStackView().getParentContainerView();
                animatorSet.addListener(new AddOneTopListener(this, parentContainerView, 5));
            }
        }
        return animatorSet;
    }

    /**
     * Returns the card to translation 0 and full alpha over 500 ms, starting from the current
     * alpha read through HnStackViewUtils.getViewAlpha. It also fades the partner view to alpha 0
     * at scale 0.9: the sleeve view in sleeve style, otherwise the bottom-left card.
     */
    private AnimatorSet getRestoreAnimator(int animType, boolean isDelete, float horizontalVelocity) {
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        AnimatorSet animatorSet = new AnimatorSet();
        Animator transInAnimator =
                HnStackViewAnimationUtils.getCardTranslateXAnimator(
                        mStackViewItemView, mStackViewItemView.getTranslationX(), 0,
                        500L, 0L, interpolator);
        animatorSet.playTogether(transInAnimator);

        Animator topItemAlpAnimator =
                HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        mStackViewItemView, HnStackViewUtils.getViewAlpha(mStackViewItemView),
                        1.0f,
                        500L, 0L, interpolator);
        animatorSet.playTogether(topItemAlpAnimator);

        // Mini card
        if (isSleeveStyle()) {
            // In sleeve style, nothing besides the card is animated when initAnimViews has not set
            // a sleeve view.
            if (mSleeveVhView != null) {
                Animator itemAlpAnimator =
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                mSleeveVhView, HnStackViewUtils.getViewAlpha(mSleeveVhView),
                                0.0f,
                                500L, 0L, interpolator);
                animatorSet.playTogether(itemAlpAnimator);
                Animator scaleAnimator =
                        HnStackViewAnimationUtils.getCardScaleAnimator(
                                mSleeveVhView, mSleeveVhView.getScaleX(),
                                0.9f, 500L, 0L,
                                interpolator);
                animatorSet.playTogether(scaleAnimator);
            }
        } else {
            // Without a container the bottom-left anim view fades and shrinks in its place.
            View bottomLeftView = mBottomLeftContainerView != null ? mBottomLeftContainerView : mBottomLeftAnimView;
            if (bottomLeftView != null) {
                Animator itemAlpAnimator =
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                bottomLeftView, HnStackViewUtils.getViewAlpha(bottomLeftView),
                                0.0f,
                                500L, 0L, interpolator);
                animatorSet.playTogether(itemAlpAnimator);
                Animator scaleAnimator =
                        HnStackViewAnimationUtils.getCardScaleAnimator(
                                bottomLeftView, bottomLeftView.getScaleX(),
                                0.9f, 500L, 0L,
                                interpolator);
                animatorSet.playTogether(scaleAnimator);
            }
        }

        return animatorSet;
    }

    /**
     * Settles a rightward drag in 150 ms. The card returns to translation 0 and scale 1. Outside
     * sleeve style, the bottom-left card resets its vertical offset and fades to alpha 0 at scale
     * 0.9, the same values onMovingRight applies at zero progress.
     */
    private AnimatorSet getMovingRightAnimator(int animType, boolean isDelete, float horizontalVelocity) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // Unlike the fling builders, this one tolerates a missing card and then animates only the
        // bottom-left view.
        if (mStackViewItemView != null) {
            Animator transInAnimator =
                    HnStackViewAnimationUtils.getCardTranslateXAnimator(
                            mStackViewItemView, mStackViewItemView.getTranslationX(), 0f,
                            150L, 0L, interpolator);
            animatorSet.playTogether(transInAnimator);
            Animator bigScaleAnimator =
                    HnStackViewAnimationUtils.getCardScaleAnimator(
                            mStackViewItemView, mStackViewItemView.getScaleX(),
                            1.0f, 150L, 0L,
                            interpolator);
            animatorSet.playTogether(bigScaleAnimator);
        }
        if (!isSleeveStyle()) {
            if (mBottomLeftContainerView != null) {
                Animator transInAnimator =
                        HnStackViewAnimationUtils.getCardTranslateYAnimator(
                                mBottomLeftContainerView, mBottomLeftContainerView.getTranslationY(), 0f,
                                150L, 0L, interpolator);
                animatorSet.playTogether(transInAnimator);
                Animator alphaOutAnimator =
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                mBottomLeftContainerView, HnStackViewUtils.getViewAlpha(mBottomLeftContainerView),
                                0.0f,
                                150L, 0L, interpolator);
                animatorSet.playTogether(alphaOutAnimator);
                Animator scaleOutAnimator =
                        HnStackViewAnimationUtils.getCardScaleAnimator(
                                mBottomLeftContainerView, mBottomLeftContainerView.getScaleX(),
                                0.9f, 150L, 0L,
                                interpolator);
                animatorSet.playTogether(scaleOutAnimator);
            } else if (mBottomLeftAnimView != null) {
                Animator transInAnimator =
                        HnStackViewAnimationUtils.getCardTranslateYAnimator(
                                mBottomLeftAnimView, mBottomLeftAnimView.getTranslationY(), 0f,
                                150L, 0L, interpolator);
                animatorSet.playTogether(transInAnimator);
                Animator alphaOutAnimator =
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                mBottomLeftAnimView, HnStackViewUtils.getViewAlpha(mBottomLeftAnimView),
                                0.0f,
                                150L, 0L, interpolator);
                animatorSet.playTogether(alphaOutAnimator);
                Animator scaleOutAnimator =
                        HnStackViewAnimationUtils.getCardScaleAnimator(
                                mBottomLeftAnimView, mBottomLeftAnimView.getScaleX(),
                                0.9f, 150L, 0L,
                                interpolator);
                animatorSet.playTogether(scaleOutAnimator);
            } else {
                HnLogger.error(TAG, "mBottomLeftAnimView is null when getMovingRightAnimator");
            }
        }
        return animatorSet;
    }

    private AnimatorSet getUpdateDisappearAnimator(int animType, boolean isDelete, float horizontalVelocity) {
        // Logs an error and returns a set with no child animators, so animation type 20 plays
        // nothing.
        HnLogger.error(TAG, "illegal!! getUpdateDisappearAnimator is called!");
        return new AnimatorSet();
    }

    @Override
    public boolean changeToSingleEvent(HnStackViewItemView thisItemView, StackItemAnimCallback callback,
                   HnMultiStackView itemParent, StackItem item, boolean calcFinal, AnimatorSet animatorSet,
                   HnStackItemContainerView otherContainerView, int animType, View topBottomView) {
        // Returns false without animating; this strategy does not carry out the single-event
        // change itself.
        return false;
    }

    /**
     * Dispatches on animType, passing calcFinal on as the builders' isDelete flag. An unlisted
     * type returns the empty set created first, so the result is never null.
     */
    @Override
    public AnimatorSet genAnimatorSet(int animType, boolean calcFinal, float horizontalVelocity) {
        AnimatorSet animatorSet = new AnimatorSet(); //First, initialize animatorSet
        switch (animType) {
            // Types 5, 18 and 16 share the leftward slide.
            case 5:
            case 18:
            case 16:
                animatorSet = getFlingLeftAnimator(animType, calcFinal, horizontalVelocity);
                break;
            // Types 19 and 21 share the disappear animation; getOpenStateDeleteAnimatorInner
            // treats the same two types as its vertical-disappear case.
            case 19:
            case 21:
                animatorSet = getFlingLeftDisappearAnimator(animType, calcFinal, horizontalVelocity);
                break;
            case 23:
                animatorSet = getCombineAnimator(animType, calcFinal, horizontalVelocity);
                break;
            case 20:
                animatorSet = getUpdateDisappearAnimator(animType, calcFinal, horizontalVelocity);
                break;
            case 10:
                animatorSet = getMovingRightAnimator(animType, calcFinal, horizontalVelocity);
                break;
            case 13:
                animatorSet = getRestoreAnimator(animType, calcFinal, horizontalVelocity);
                break;
            default:
                break;
        }
        return animatorSet;
    }

    @Override
    public int getAnimLeftLayoutType(boolean calcFinal) {
        return calcFinal ? 3 : 0;
    }

    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        return HnMultiStackView.DeleteCardType.REMOVE_DEPENDENT_CARD;
    }

    /**
     * Builds the animator for animType, then either returns it with a listener attached or hands
     * it, unstarted, to the partner card's container. In the second case it becomes the close set
     * of that container's getOpenStateDeleteAnimatorInner, together with the bottom-left container
     * and plain view resolved by initAnimViews.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView originstackView,
                  StackItemAnimCallback callback, HnMultiStackView itemParent, StackItem item, boolean calcFinal,
                  int animType, float horizontalVelocity) {
        AnimatorSet layoutRefreshAnimator = this.genAnimatorSet(animType, calcFinal, horizontalVelocity);
        // isOtherContainerExist gets the tag and method name for its logging. When it reports
        // false, the built set is returned with a FlingLeftCallbackListener carrying the value 1
        // attached, and nothing is started here.
        if (!HnStackViewUtils.isOtherContainerExist(mStackViewItemView, TAG, "getOpenStateDeleteAnimator")) {
            // In this case, there is no need to open, prevent return directly
            if (layoutRefreshAnimator != null) {
                layoutRefreshAnimator.addListener(new FlingLeftCallbackListener(itemParent,
                        callback, item, 1));
            }
            return layoutRefreshAnimator;
        }
        // Call with closeAnimatorSet
        return mStackViewItemView.getOtherItemView().getParentContainerView()
                .getOpenStateDeleteAnimatorInner(originstackView, callback,
                itemParent, item, calcFinal, layoutRefreshAnimator, mBottomLeftContainerView,
                animType, mBottomLeftAnimView);
    }

    /**
     * Merges a close animation with this side's delete animation into one set and returns it
     * unstarted. It returns null when this card, its container or that container's partner is
     * missing. It logs an error on every call, since the message marks this strategy as an
     * unexpected inner side.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView originstackView,
                StackItemAnimCallback stackItemAnimCallback, HnMultiStackView itemParent,
                StackItem item, boolean calcFinal, AnimatorSet closeAnimatorSet,
                HnStackItemContainerView otherContainerView, int animType, View topBottomView) {
        HnStackViewItemView thisItemView = getStackView();
        HnLogger.error(TAG, "not expected!!! getOpenStateDeleteAnimatorInner in HnStackDependentSecondaryStrategy");
        // Types 19 and 21, the two disappear types in genAnimatorSet, take the vertical branch
        // below.
        boolean isVerticalDisappear = (animType == 19 || animType == 21);
        if (thisItemView == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: originItemView is null");
            return null;
        }
        if (thisItemView.getParentContainerView() == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: originItemView.getParentContainerView() is null");
            return null;
        }

        // The right container is the partner of this card's container; the left one is the partner
        // of the passed-in container, and stays null when that container is null.
        HnStackItemContainerView bottomRightContainerView =
            thisItemView.getParentContainerView().getOtherContainerView();
        HnStackItemContainerView bottomLeftContainerView = (otherContainerView != null)
            ? otherContainerView.getOtherContainerView() : null;
        HnStackItemContainerView thisContainerView = thisItemView.getParentContainerView();
        if (bottomRightContainerView == null || thisContainerView == null) {
            HnLogger.error(TAG,
                "getOpenStateDeleteAnimatorInner: otherContainerView or thisContainerView is null");
            return null;
        }
        AnimatorSet animatorSet = new AnimatorSet();
        AnimatorSet deleteAnimatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        // Not final: the close set and this side's animations are played at the same time.
        if (!calcFinal) {
            // The origin card fades in from 0 over 250 ms while this card fades out, except in
            // sleeve style, where this card stays at alpha 1.
            Animator scaleAnimator =
                HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    originstackView, 0.0f, 1.0f,
                    250L, 0L, interpolator);
            animatorSet.playTogether(scaleAnimator);
            Animator originBigAlpAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    thisItemView, 1.0f,
                    isSleeveStyle() ? 1.0f : 0.0f,
                    250L, 0L, interpolator);
            animatorSet.playTogether(originBigAlpAlphaAnimator);

            // The stretch is given this container's left edge and the right container's right edge
            // as its range, over 500 ms.
            Animator thisBigStretchAnimator =
                HnStackViewAnimationUtils.getCardStretchAnimator(
                    thisContainerView, thisContainerView.getLeft(), bottomRightContainerView.getRight(),
                    500L, 0L, interpolator, isSleeveStyle());
            animatorSet.playTogether(thisBigStretchAnimator);

            // In the vertical case the passed-in container is hidden at once. Otherwise it
            // animates from 0.6 alpha and 0.85 scale up to full, the reverse of the fling-left
            // dimming.
            if (isVerticalDisappear) {
                if (otherContainerView != null) {
                    otherContainerView.setAlpha(0.0f);
                }
            } else {
                Animator otherMiniAlpAlphaAnimator =
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        otherContainerView, 0.6f,
                        1.0f, 500L, 0L, interpolator);
                animatorSet.playTogether(otherMiniAlpAlphaAnimator);
                Animator otherMiniScaleAnimator =
                    HnStackViewAnimationUtils.getCardScaleAnimator(
                        otherContainerView, 0.85f,
                        1.0f, 500L, 0L, interpolator);
                animatorSet.playTogether(otherMiniScaleAnimator);
            }
            // Both sets are grouped before the listener is added. The OpenStateDeleteAnimListener
            // sits on this side's set, not on the combined set.
            deleteAnimatorSet.playTogether(closeAnimatorSet, animatorSet);

            // Set callback
            animatorSet.addListener(
                new OpenStateDeleteAnimListener(this, originstackView, thisContainerView,
                    isVerticalDisappear, bottomRightContainerView, bottomLeftContainerView,
                    otherContainerView, 0));
        } else {
            // Final stage: the animations use equal start and end values, so they hold the origin
            // card and containers at alpha 1 for their duration.
            Animator scaleAnimator =
                HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    originstackView, 1.0f,
                    1.0f, 250L, 0L,
                    interpolator);
            animatorSet.playTogether(scaleAnimator);
            if (bottomLeftContainerView != null) {
                Animator bigAlpAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    bottomLeftContainerView, 1.0f,
                    1.0f, 500L, 0L,
                    interpolator);
                animatorSet.playTogether(bigAlpAlphaAnimator);
                // Each container slides down from one measured height above into its rest
                // position. For example, a 300 px container starts at translationY -300 and ends
                // at 0.
                Animator otherTranYAnimator = HnStackViewAnimationUtils.getCardTranslateYAnimator(
                    bottomLeftContainerView, -bottomLeftContainerView.getMeasuredHeight(), 0.0f,
                    500L, 0L, interpolator);
                animatorSet.playTogether(otherTranYAnimator);
            }

            Animator thisTranYAnimator = HnStackViewAnimationUtils.getCardTranslateYAnimator(
                bottomRightContainerView, -bottomRightContainerView.getMeasuredHeight(), 0.0f,
                500L, 0L, interpolator);
            animatorSet.playTogether(thisTranYAnimator);
            if (otherContainerView != null) {
                Animator otherAlphaAnimator = HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    otherContainerView, 1.0f, 1.0f,
                    500L, 0L, interpolator);
                animatorSet.playTogether(otherAlphaAnimator);
            }

            // Final stage plays the close set first and this side's set after it, unlike the
            // simultaneous branch above.
            deleteAnimatorSet.playSequentially(closeAnimatorSet, animatorSet);

            // Set callback
            animatorSet.addListener(
                new OpenStateDeleteCallbackListener(this, originstackView,
                bottomRightContainerView, thisContainerView, 2));
        }
        // In sleeve style, both this container and the right container are also returned to scale
        // 1, in either branch.
        if (isSleeveStyle()) {
            Animator thisScaleAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(
                thisContainerView, thisContainerView.getScaleX(), 1.0f,
                500L, 0L, interpolator);
            animatorSet.playTogether(thisScaleAnimator);
            Animator otherScaleAnimator = HnStackViewAnimationUtils.getCardScaleAnimator(
                bottomRightContainerView, bottomRightContainerView.getScaleX(), 1.0f,
                500L, 0L, interpolator);
            animatorSet.playTogether(otherScaleAnimator);
        }

        // Set callback for layout and extend animation to multistackview to change state
        deleteAnimatorSet.addListener(new FlingLeftCallbackListener(itemParent,
            stackItemAnimCallback, item, 2));
        // The returned set carries a FlingLeftCallbackListener with the value 2 and has not been
        // started; the caller must start it.
        return deleteAnimatorSet;
    }

    @Override
    public float getScaleXWhenTransSingleEventCard(boolean calcFinal) {
        return 0;
    }

    @Override
    public HnStackViewItemView getStackView() {
        return mStackViewItemView;
    }

    /**
     * Distance from this container's right edge to its partner's right edge. For example, rights
     * of 1080 and 540 give 540. It throws if the card, its container or the partner is missing.
     */
    @Override
    public int getTranslationXWhenTransBigCard(boolean calcFinal) {
        return mStackViewItemView.getParentContainerView().getOtherContainerView().getRight()
            - mStackViewItemView.getParentContainerView().getRight();
    }

    /**
     * Resolves which views the builders animate. Before the final stage, the bottom-left container
     * is the partner of otherContainerView. At the final stage, bottomLeftAnimView decides and is
     * stored either as a container or as a plain view. The sleeve view comes from
     * bottomRightContainerView in both stages.
     */
    @Override
    public void initAnimViews(boolean calcFinal, HnStackItemContainerView otherContainerView,
                                 HnStackItemContainerView bottomRightContainerView,
                                 View bottomLeftAnimView,
                                 HnSleeveVhView sleeveVhView) {
        if (!calcFinal) {
            mBottomRightContainerView = otherContainerView;
            if (mBottomRightContainerView != null) {
                mBottomLeftContainerView = mBottomRightContainerView.getOtherContainerView();
            }
            // When otherContainerView has no partner, otherContainerView itself becomes the
            // bottom-left card.
            if (mBottomLeftContainerView == null) {
                mBottomLeftContainerView = mBottomRightContainerView;
            }
        } else {

            mBottomRightContainerView = bottomRightContainerView;
            // At most one of the two bottom-left fields ends up set; both are null when the view
            // is null.
            if (bottomLeftAnimView == null) {
                mBottomLeftContainerView = null;
                mBottomLeftAnimView = null;
            } else if (!(bottomLeftAnimView instanceof HnStackItemContainerView)) {
                mBottomLeftContainerView = null;
                mBottomLeftAnimView = bottomLeftAnimView;
            } else {
                mBottomLeftContainerView = (HnStackItemContainerView) bottomLeftAnimView;
                mBottomLeftAnimView = null;
            }
            // Check whether the BottomView is added to the current parent, if not added, add it
            if (mBottomLeftContainerView == null && mBottomLeftAnimView != null) {
                // Reached only with a non-null plain view; the card and its container must exist
                // here.
                ViewGroup currentParent = getStackView().getParentContainerView();
                if (mBottomLeftAnimView.getParent() != null) {
                    if (mBottomLeftAnimView.getParent() != currentParent) {
                        ((ViewGroup) mBottomLeftAnimView.getParent()).removeView(mBottomLeftAnimView);
                        currentParent.addView(mBottomLeftAnimView);
                        mBottomLeftAnimView.setTranslationZ(-3.0f);
                    }
                } else {
                    currentParent.addView(mBottomLeftAnimView);
                    mBottomLeftAnimView.setTranslationZ(-3.0f);
                }
            }
        }

        // When bottomRightContainerView is null, the earlier sleeve view is kept.
        if (bottomRightContainerView != null) {
            mSleeveVhView = bottomRightContainerView.getParentSleeveVhView();
        }
    }

    @Override
    public void initAnimViews(boolean calcFinal, HnStackItemContainerView otherContainerView,
                                 HnStackItemContainerView bottomRightContainerView,
                                 View bottomLeftAnimView,
                                 HnSleeveVhView sleeveVhView,
                                 boolean needSetZ) {
        initAnimViews(calcFinal, otherContainerView, bottomRightContainerView, bottomLeftAnimView, sleeveVhView);
    }

    @Override
    public void initCombineAnimViews(boolean animType, HnStackViewItemView topView, HnStackViewItemView combineItemView) {
        // Only the combine card is kept; getCombineAnimator and getCombineItemView read it.
        mCombineItemView = combineItemView;
    }

    @Override
    public boolean isBaseCard() {
        return false;
    }

    @Override
    public boolean needTransAnotherToSingleEvent(boolean calcFinal) {
        return true;
    }

    /**
     * Builds the animator for animType. With no partner container, it attaches a
     * FlingLeftCallbackListener with the value 0, starts the set here and returns false. Otherwise
     * the set is passed unstarted to the partner container's changeToSingleEvent, together with
     * the bottom-left container, and that call's result is returned.
     */
    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView thisItemView,
                                StackItemAnimCallback callback, HnMultiStackView itemParent,
                   StackItem item, boolean calcFinal, int animType, float horizontalVelocity) {
        // StartAnimator
        AnimatorSet animatorSet = this.genAnimatorSet(animType, calcFinal, horizontalVelocity);
        if (!HnStackViewUtils.isOtherContainerExist(mStackViewItemView, TAG,
                "onFlingLeftWithBigCardReady")) {
            // In this case, there is no need to open, prevent return directly
            if (animatorSet != null) {
                animatorSet.addListener(new FlingLeftCallbackListener(itemParent, callback, item,
                        0));
                animatorSet.start();
            }
            return false;
        }
        return mStackViewItemView.getOtherItemView().getParentContainerView()
            .changeToSingleEvent(thisItemView, callback, itemParent, item, calcFinal,
                                     animatorSet, mBottomLeftContainerView, animType);
    }

    /**
     * Applies a leftward drag. The card follows translateX at full alpha, and the view fields are
     * cleared and re-resolved. Outside sleeve style, the bottom-left card fades from alpha 0.6
     * toward 0 while its scale grows from 0.85 toward 0.9 as fraction rises.
     */
    @Override
    public void onMovingLeft(HnStackItemContainerView bottomLeftContainerView, float translateX, float fraction,
                                 HnStackItemContainerView bottomRightContainerView, HnSleeveVhView sleeveVhView,
                                 View bottomLeftAnimView, boolean calcFinal, HnMultiStackView hnMultiStackView) {
        // The changed value of scale intensity, from 0.85 to 0.9
        final float deltaScale = 0.85f - 0.9f;

        // Animation
        HnStackViewUtils.TransBuilder builder = new HnStackViewUtils.TransBuilder();
        builder.translationX = translateX;
        builder.translationY = 0;
        builder.alpha = 1.0f;
        HnStackViewUtils.TransBuilder.setTrans(mStackViewItemView, builder);
        // Clearing first keeps views from an earlier gesture from surviving when the new arguments
        // are null.
        mBottomLeftContainerView = null;
        mBottomRightContainerView = null;
        mSleeveVhView = null;
        mBottomLeftAnimView = null;
        // The drag's bottomLeftContainerView is passed as initAnimViews' otherContainerView, so
        // before the final stage its partner, if it has one, becomes the card that is scaled.
        this.initAnimViews(calcFinal, bottomLeftContainerView, bottomRightContainerView, bottomLeftAnimView,
            sleeveVhView);
        if (isSleeveStyle()) {
            return;
        }
        if (mBottomLeftContainerView != null) {
            builder.translationX = 0;
            builder.translationY = 0;
            // deltaScale is negative, so scale rises with fraction. Fraction 0.5 gives scale 0.85
            // + 0.05 × 0.5 = 0.875 and alpha 0.6 − 0.3 = 0.3; fraction 1 gives 0.9 and 0.
            builder.scaleX = 0.85f - deltaScale * fraction;
            builder.scaleY = 0.85f - deltaScale * fraction;
            builder.alpha = 0.6f - fraction * (0.6f);

            HnStackViewUtils.TransBuilder.setTrans(mBottomLeftContainerView, builder);
        } else if (mBottomLeftAnimView != null) {
            builder.translationX = 0;
            builder.translationY = 0;
            builder.scaleX = 0.85f - deltaScale * fraction;
            builder.scaleY = 0.85f - deltaScale * fraction;
            builder.alpha = 0.6f - fraction * (0.6f);

            HnStackViewUtils.TransBuilder.setTrans(mBottomLeftAnimView, builder);
        }
    }

    @Override
    public void onMovingRight(HnStackItemContainerView bottomLeftContainerView, float translateX,
            int parentAdjustedWidth, HnStackViewAdapter dataAdapter, boolean isDisplaySecondaryCard) {
        HnStackViewUtils.TransBuilder builder = new HnStackViewUtils.TransBuilder();
        if (mStackViewItemView != null) {
            // Dragging right is damped: follows a sine curve, capped at 0.3 of the width
            float absTranslateX = Math.abs(translateX);
            float finalTranslateX = translateX;
            float resistanceCoefficient = 0.3f;
            float manPola = parentAdjustedWidth * resistanceCoefficient;
            // With parentAdjustedWidth 1000 the cap is 300. translateX 500 gives sin(π/4) × 300 ≈
            // 212, 1000 or more gives 300, and zero or negative values pass through unchanged.
            finalTranslateX =
                    (translateX <= 0)
                            ? finalTranslateX
                            : ((absTranslateX >= parentAdjustedWidth)
                                    ? ((translateX > 0) ? manPola : -manPola)
                                    : ((float) Math.sin((translateX / parentAdjustedWidth) * (Math.PI / 2))
                                            * manPola));
            builder.translationX = finalTranslateX;
            builder.translationY = 0;
            HnStackViewUtils.TransBuilder.setTrans(mStackViewItemView, builder);
        }
        // The base card is read before the sleeve check, so dataAdapter must be non-null even in
        // sleeve style.
        StackItem secondaryCardItem = dataAdapter.getBaseCard();
        if (isSleeveStyle()) {
            return;
        }
        if (bottomLeftContainerView != null) {
            // The target is the passed container's partner, or the container itself when it has
            // none. When a secondary card is displayed and the container has no partner, that
            // card's container replaces it if present.
            mBottomLeftContainerView =
                (bottomLeftContainerView.getOtherContainerView() == null)
                    ? bottomLeftContainerView
                    : bottomLeftContainerView.getOtherContainerView();
            if (isDisplaySecondaryCard && secondaryCardItem != null && bottomLeftContainerView.getOtherContainerView() == null) {
                HnStackViewItemView secondaryCardView = secondaryCardItem.getSecondaryCardView();
                if (secondaryCardView != null) {
                    mBottomLeftContainerView = secondaryCardView.getParentContainerView();
                }
            }

            // Progress is the drag's share of the width, capped at 1. translateX 500 of 1000 gives
            // scale 0.875 and alpha 0.3. At progress 0 the card sits at 0.9 and 0, which mirrors
            // onMovingLeft's mapping.
            float progress = Math.min(1.0f, Math.abs(translateX) / parentAdjustedWidth);
            // The changed value of scale intensity, from 0.9 to 0.85
            final float deltaScale = 0.9f - 0.85f;

            builder.translationX = 0;
            builder.translationY = 0;
            builder.scaleX = 0.9f - deltaScale * progress;
            builder.scaleY = 0.9f - deltaScale * progress;
            builder.alpha = (0.6f) * progress;

            // Without a resolved container, the plain view left by the last initAnimViews call is
            // moved instead.
            if (mBottomLeftContainerView != null) {
                HnStackViewUtils.TransBuilder.setTrans(mBottomLeftContainerView, builder);
            } else {
                HnStackViewUtils.TransBuilder.setTrans(mBottomLeftAnimView, builder);
            }
        }
    }

    @Override
    public void setStackView(HnStackViewItemView itemView) {
        // Rebinds the card. The other view fields stay as they are until initAnimViews or
        // onMovingLeft replaces them.
        this.mStackViewItemView = itemView;
    }
}
