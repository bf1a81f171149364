/*
 * Drives the drag, fling, restore and delete animations for one card, the base card's secondary
 * card, inside a multi-stack view; the card it moves is the stack view set by the constructor or
 * setStackView. initAnimViews and the onMoving callbacks pick a secondary container behind the
 * card and set its scale and alpha from the drag distance, while genAnimatorSet builds the release
 * animation from an event flag. getOpenStateDeleteAnimatorInner stores the master card view, which
 * getTranslationXWhenTransBigCard later reads, so that call must come first. In sleeve style the
 * secondary container is left alone and the stretch and scale paths differ.
 */
package com.hihonor.uikit.hnmultistackview.widget.strategy;

import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.View;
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
import unnamed.OpenStateDeleteAnimEndListener;
import unnamed.OpenStateDeleteCallbackListener;

public class HnStackBaseSecondaryStrategy implements HnStackStrategy {
    private static final String TAG = "HnStackBaseSecondaryStrategy";

    /**
     * Master card of the multi-stack's base card, stored by getOpenStateDeleteAnimatorInner and
     * read by getTranslationXWhenTransBigCard.
     */
    private HnStackViewItemView masterCardView;

    /**
     * Container that is scaled and faded behind the dragged card; it is reset and recomputed on
     * each move, and skipped whenever it holds the dragged card itself.
     */
    private HnStackItemContainerView secondaryContainerView;

    private HnStackItemContainerView container;

    private HnSleeveVhView sleeveVhView = null;

    /**
     * Card set by initCombineAnimViews; when present, the translate-out animation also plays the
     * add-one-top animation on it.
     */
    private HnStackViewItemView combineCardView = null;

    private HnStackViewItemView stackView;

    public HnStackBaseSecondaryStrategy() {
    }

    public HnStackBaseSecondaryStrategy(HnStackViewItemView stack) {
        stackView = stack;
    }

    /**
     * Slides the card fully off to the left (target -width). A fling runs for the time needed to
     * cover the remaining distance at the current speed, and a slow release runs for a share of
     * 500 ms. Example with width 1000 and translationX -200: velocity 2000 gives (1000 - 200) /
     * 2000 * 1000 = 400 ms, and velocity 800 gives 500 - 200 / 1000 * 500 = 400 ms. Needs a
     * non-null stack view.
     */
    private AnimatorSet createTranslateOutAnimatorSet(int eventFlag, boolean isReverseStretch,
                                                      float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        float absVelocityX = Math.abs(velocityX);
        // Speeds of 1500 or more in either direction count as a fling.
        boolean isFlingAnim = Float.compare(absVelocityX, 1500.0f) >= 0;
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        int width = stackView.getWidth();
        int translationX = 0 - width;
        long duration;
        if (isFlingAnim) {
            duration = (long) ((width + stackView.getTranslationX()) / absVelocityX * 1000);
        } else {
            duration = 500L - (long) ((0 - stackView.getTranslationX()) / width * 500);
        }
        // Clamps the duration to 1..500 ms, so a fast fling or a card already past the edge still
        // yields a positive duration.
        duration = Math.min(Math.max(duration, 1L), 500L);
        animatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranslateXAnimator(stackView,
                        stackView.getTranslationX(), translationX, duration, 0L, interpolator));
        if (combineCardView != null) {
            animatorSet.playTogether(HnStackViewAnimationUtils.getAddOneTopItemAnimator(
                    combineCardView, stackView.getHeight()));
            // The listener is attached only when the card has a parent container, which is handed
            // to it.
            if (getStackView() != null && getStackView().getParentContainerView() != null) {
                HnStackItemContainerView addOneTopContainerView
                        = getStackView().getParentContainerView();
                animatorSet.addListener(
                        new AddOneTopListener(this, addOneTopContainerView, 3));
            }
        }
        return animatorSet;
    }

    /**
     * False when no stack view is set.
     */
    private boolean hasSleeveStyle() {
        return (stackView != null) && stackView.isSleeveStyle();
    }

    // Static accessor for the listener classes.
    public static boolean isSleeveStyle(HnStackBaseSecondaryStrategy strategy) {
        return strategy.hasSleeveStyle();
    }

    /**
     * Returns the card to translationX 0 and alpha 1 over 500 ms. Outside sleeve style, a
     * secondary container that holds a different view is faded to 0 and scaled to 0.9 at the same
     * time. Needs a non-null stack view.
     */
    private AnimatorSet createRestoreAnimatorSet(int eventFlag, boolean isReverseStretch,
                                                 float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranslateXAnimator(
                stackView, stackView.getTranslationX(), 0, 500L, 0L, interpolator));
        animatorSet.playTogether(HnStackViewAnimationUtils.getCardTranparencyAnimator(
                stackView, HnStackViewUtils.getViewAlpha(stackView), 1.0f, 500L, 0L, interpolator));

        if (!hasSleeveStyle() && (secondaryContainerView != null)
                && (secondaryContainerView.getStackItemView() != stackView)) {
            animatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(secondaryContainerView,
                            HnStackViewUtils.getViewAlpha(secondaryContainerView), 0f, 500,
                            0, interpolator));
            animatorSet.playTogether(HnStackViewAnimationUtils.getCardScaleAnimator(
                    secondaryContainerView, secondaryContainerView.getScaleX(), 0.9f, 500,
                            0, interpolator));
        }
        return animatorSet;
    }

    public static HnStackViewItemView getCombineCardView(HnStackBaseSecondaryStrategy strategy) {
        return strategy.combineCardView;
    }

    @Override
    public void setStackView(HnStackViewItemView stack) {
        stackView = stack;
    }

    @Override
    public HnStackViewItemView getStackView() {
        return stackView;
    }

    /**
     * Stores the container and derives the sleeve view from the container's parent sleeve. The
     * secondary container is the container's other container, or the container itself when it has
     * none. With a null container the fields keep their previous values, which is why the onMoving
     * callbacks clear them first.
     */
    @Override
    public void initAnimViews(boolean isBigCardReady, HnStackItemContainerView containerView,
                              HnStackItemContainerView otherContainerView, View anchorView,
                              HnSleeveVhView sleeveVhView) {
        container = containerView;

        if (container != null) {
            this.sleeveVhView = container.getParentSleeveVhView();
            secondaryContainerView = (container.getOtherContainerView() != null)
                    ?
                    container.getOtherContainerView() : container;
        }
    }

    @Override
    public void initAnimViews(boolean isBigCardReady, HnStackItemContainerView containerView,
                              HnStackItemContainerView otherContainerView, View anchorView,
                              HnSleeveVhView sleeveVhView,
                              boolean isItemBackground) {
        // The item-background flag does not change anything here; the call goes to the
        // five-argument form.
        initAnimViews(isBigCardReady, containerView, otherContainerView, anchorView, sleeveVhView);
    }

    @Override
    public void initCombineAnimViews(boolean isBigCardReady, HnStackViewItemView thisItemView,
                                     HnStackViewItemView combineCardItemView) {
        combineCardView = combineCardItemView;
    }

    /**
     * Event flag 10 returns the card to x 0 and scale 1 in 150 ms and sends the secondary
     * container to y 0, alpha 0 and scale 0.9. Flag 23 slides the card out and every other flag
     * restores it. Only the flag 10 branch checks for a null stack view.
     */
    @Override
    public AnimatorSet genAnimatorSet(int eventFlag, boolean isReverseStretch, float velocityX) {
        AnimatorSet animatorSet = new AnimatorSet();

        if (eventFlag == 10) {
            Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();

            if (stackView != null) {
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranslateXAnimator(
                                stackView, stackView.getTranslationX(),
                                        0, 150L, 0L, interpolator));
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(stackView,
                                stackView.getScaleX(), 1f, 150L, 0L, interpolator));
            }

            // Compares views by reference here, while onMovingLeft compares their item view IDs.
            if (!hasSleeveStyle() && (secondaryContainerView != null)
                    && (secondaryContainerView.getStackItemView() != stackView)) {
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranslateYAnimator(
                                secondaryContainerView, secondaryContainerView.getTranslationY(),
                                        0, 150L, 0L, interpolator));
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardTranparencyAnimator(
                                secondaryContainerView, HnStackViewUtils
                                        .getViewAlpha(secondaryContainerView),
                                        0f, 150L, 0L, interpolator));
                animatorSet.playTogether(
                        HnStackViewAnimationUtils.getCardScaleAnimator(secondaryContainerView,
                                secondaryContainerView.getScaleX(), 0.9f, 150L, 0L, interpolator));
            }
        } else if (eventFlag == 23) {
            animatorSet = createTranslateOutAnimatorSet(eventFlag, isReverseStretch, velocityX);
        } else {
            animatorSet = createRestoreAnimatorSet(eventFlag, isReverseStretch, velocityX);
        }

        return animatorSet;
    }


    @Override
    public boolean isBaseCard() {
        return true;
    }

    /**
     * Moves the card to dx at full alpha, then recomputes the secondary container from
     * containerView. When that container holds a different card (by item view ID), it grows from
     * scale 0.85 to 0.9 and fades from alpha 0.6 to 0 as ratio goes from 0 to 1. With ratio 0.5
     * that gives scale 0.875 and alpha 0.3.
     */
    @Override
    public void onMovingLeft(HnStackItemContainerView containerView, float dx, float ratio,
                             HnStackItemContainerView otherContainerView,
                             HnSleeveVhView animSleeveVhView,
                             View anchorView, boolean isBigCardReady,
                             HnMultiStackView multiStackView) {
        HnStackViewUtils.TransBuilder thisCardTransBuilder = new HnStackViewUtils.TransBuilder();
        thisCardTransBuilder.translationX = dx;
        thisCardTransBuilder.translationY = 0.0f;
        thisCardTransBuilder.alpha = 1.0f;
        HnStackViewUtils.TransBuilder.setTrans(stackView, thisCardTransBuilder);
        // Cleared so that a null containerView leaves no secondary container from an earlier move.
        secondaryContainerView = null;
        sleeveVhView = null;
        initAnimViews(isBigCardReady,
                containerView, null, anchorView, animSleeveVhView);
        if (!hasSleeveStyle() && (secondaryContainerView != null)
                && (secondaryContainerView.getStackItemView() != null)
                && (stackView != null)
                && !TextUtils.equals(secondaryContainerView.getStackItemView()
                .getHnStackViewItemViewId(), stackView.getHnStackViewItemViewId())) {
            // The builder is reused, so translation is reset to 0 before the secondary container
            // is transformed.
            thisCardTransBuilder.translationX = 0.0f;
            thisCardTransBuilder.translationY = 0.0f;
            thisCardTransBuilder.scaleX = 0.85f - -0.049999952f * ratio;
            thisCardTransBuilder.scaleY = 0.85f - -0.049999952f * ratio;
            thisCardTransBuilder.alpha = 0.6f - 0.6f * ratio;
            HnStackViewUtils.TransBuilder.setTrans(secondaryContainerView,
                    thisCardTransBuilder);
        }
    }

    /**
     * Drags the card with resistance: the offset follows a sine of dx/otherWidth and never goes
     * past 0.3 * otherWidth. Example with otherWidth 1000 and dx 500: 300 * sin(pi/4) is about
     * 212. At |dx| of 1000 or more it stays at 300 in the direction of dx. The adapter must be
     * non-null because getBaseCard is called on it without a check.
     */
    @Override
    public void onMovingRight(HnStackItemContainerView thisContainer, float dx, int otherWidth,
                              HnStackViewAdapter secondaryStackViewAdapter, boolean isBigCardReady) {
        HnStackViewUtils.TransBuilder thisCardTransBuilder = new HnStackViewUtils.TransBuilder();
        if (stackView != null) {
            float dxRatio = Math.abs(dx);
            float transXache;
            if (dxRatio >= otherWidth) {
                transXache =
                        (dx > 0.0f) ? otherWidth * 0.3f : -(otherWidth * 0.3f);
            } else {
                transXache = otherWidth
                        * 0.3f * (float) Math.sin(dx / otherWidth * (Math.PI / 2));
            }
            thisCardTransBuilder.translationX = transXache;
            thisCardTransBuilder.translationY = 0.0f;
            HnStackViewUtils.TransBuilder.setTrans(stackView, thisCardTransBuilder);
        }
        secondaryContainerView = null;
        sleeveVhView = null;
        StackItem baseCardItem = secondaryStackViewAdapter.getBaseCard();
        // Picks the other container if there is one, otherwise thisContainer. When the big card is
        // ready and thisContainer has no other container, the container of the base card's
        // secondary card is used instead, and it is dropped if it holds the base card with the
        // dragged card's own ID.
        if (!hasSleeveStyle() && thisContainer != null) {
            secondaryContainerView = (thisContainer.getOtherContainerView() == null)
                    ? thisContainer : thisContainer.getOtherContainerView();

            if (isBigCardReady && (baseCardItem != null)) {
                HnStackViewItemView secondaryCardView =
                        baseCardItem.getSecondaryCardView();
                if ((secondaryCardView != null) && (thisContainer.getOtherContainerView() == null)) {
                    secondaryContainerView =
                            secondaryCardView.getParentContainerView();
                }

                if ((stackView != null) && (secondaryContainerView != null)
                        && (secondaryContainerView.getStackItemView() != null)
                        && secondaryContainerView.getStackItemView().isBaseCard()
                        && TextUtils.equals(
                        stackView.getHnStackViewItemViewId(), secondaryContainerView.getStackItemView()
                                .getHnStackViewItemViewId())) {
                    secondaryContainerView = null;
                }
            }
            final float fromScale = 0.9f;
            final float toScale = 0.85f;
            // ratio is capped at 1, so the secondary container shrinks from 0.9 to 0.85 and fades
            // in from 0 to 0.6. Example: |dx| 250 with otherWidth 1000 gives ratio 0.25, scale
            // 0.8875 and alpha 0.15.
            float ratio = Math.min(1.0f, Math.abs(dx) / otherWidth);
            if (secondaryContainerView != null) {
                thisCardTransBuilder.translationX = 0.0f;
                thisCardTransBuilder.translationY = 0.0f;
                thisCardTransBuilder.scaleX = fromScale - (fromScale - toScale) * ratio;
                thisCardTransBuilder.scaleY = fromScale - (fromScale - toScale) * ratio;
                thisCardTransBuilder.alpha = 0.6f * ratio;
                HnStackViewUtils.TransBuilder.setTrans(secondaryContainerView,
                        thisCardTransBuilder);
            }
        }
    }

    /**
     * Does not handle big-card flings and reports false.
     */
    @Override
    public boolean onFlingLeftWithBigCardReady(HnStackViewItemView itemView,
                                               StackItemAnimCallback stackItemAnimCallback,
                                               HnMultiStackView multiStackView, StackItem stackItem,
                                               boolean isSleeveShrink, int eventFlag,
                                               float velocityX) {
        return false;
    }

    @Override
    public HnMultiStackView.DeleteCardType getDeleteCardType() {
        return null;
    }

    @Override
    public int getAnimLeftLayoutType(boolean isLeftDirection) {
        return 0;
    }

    @Override
    public boolean needTransAnotherToSingleEvent(boolean isLeftDirection) {
        return false;
    }

    /**
     * Width ratio from this container's left edge to the other container's right edge, over the
     * card's measured width. Example: left 100, other right 1100 and width 500 give 2.0. Needs a
     * parent container that has an other container.
     */
    @Override
    public float getScaleXWhenTransSingleEventCard(boolean isLeftDirection) {
        int width = stackView.getMeasuredWidth();
        return (stackView.getParentContainerView()
                .getOtherContainerView().getRight()
                - stackView.getParentContainerView().getLeft()
                ) / (float) width;
    }

    @Override
    public AnimatorSet getOpenStateDeleteAnimator(HnStackViewItemView itemView,
                                                  StackItemAnimCallback stackItemAnimCallback,
                                                  HnMultiStackView multiStackView,
                                                  StackItem stackItem,
                                                  boolean leftDirection, int eventFlag,
                                                  float velocityX) {
        return null;
    }

    /**
     * Builds the delete animation that merges this card's container into the master card's slot.
     * Returns null when the stack view, its parent container or the master card's container is
     * missing. The new item view fades in over 250 ms while this card fades out (it stays opaque
     * in sleeve style), and this container stretches from its left edge to the master container's
     * right edge over 500 ms. The result plays the given delete animator and these animations
     * together.
     */
    @Override
    public AnimatorSet getOpenStateDeleteAnimatorInner(HnStackViewItemView itemView,
                                                       StackItemAnimCallback stackItemAnimCallback,
                                                       HnMultiStackView multiStackView,
                                                       StackItem stackItem,
                                                       boolean leftDirection,
                                                       AnimatorSet openStateDeleteAnimator,
                                                       HnStackItemContainerView containerView,
                                                       int eventFlag, View shadow) {
        HnStackViewItemView originItemView = getStackView();
        if (originItemView == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner: originItemView is null");
            return null;
        }
        if (originItemView.getParentContainerView() == null) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner:"
                    + " originItemView.getParentContainerView() is null");
            return null;
        }
        // Stores the master card for the later getTranslationXWhenTransBigCard call.
        masterCardView = multiStackView.getBaseCard().getMasterCardView();
        HnStackItemContainerView otherContainerView = (masterCardView == null) ? null
                : masterCardView.getParentContainerView();
        HnStackItemContainerView thisContainerView
                = originItemView.getParentContainerView();
        if ((otherContainerView == null) || (thisContainerView == null)) {
            HnLogger.error(TAG, "getOpenStateDeleteAnimatorInner:"
                    + " otherContainerView or thisContainerView is null");
            return null;
        }
        AnimatorSet anotherCardAnimatorSet = new AnimatorSet();
        Interpolator interpolator = HnInterpolatorBuilder.createFrictionInterpolator();
        anotherCardAnimatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    itemView, 0.0f, 1.0f, 250L, 0L, interpolator));

        anotherCardAnimatorSet.playTogether(
                HnStackViewAnimationUtils.getCardTranparencyAnimator(
                    originItemView, 1.0f, hasSleeveStyle() ? 1.0f : 0.0f, 250L,
                    0L, interpolator));

        anotherCardAnimatorSet.playTogether(
                HnStackViewAnimationUtils.getCardStretchAnimator(
                    thisContainerView, thisContainerView.getLeft(),
                    otherContainerView.getRight(), 500L, 0L, interpolator,
                    hasSleeveStyle()));

        // With event flag 19 the passed container is hidden at once instead of animating from
        // alpha 0.6 and scale 0.85 up to 1.
        boolean hasShadow = eventFlag == 19;
        if (!hasSleeveStyle()) {
            if (!hasShadow) {
                anotherCardAnimatorSet.playTogether(
                    HnStackViewAnimationUtils.getCardTranparencyAnimator(
                        containerView, 0.6f, 1.0f, 500L, 0L, interpolator));
                anotherCardAnimatorSet.playTogether(HnStackViewAnimationUtils
                    .getCardScaleAnimator(
                        containerView, 0.85f, 1.0f, 500L, 0L, interpolator));
            } else if (containerView != null) {
                containerView.setAlpha(0.0f);
            }
        } else {
            // In sleeve style both containers are scaled back to 1 from wherever they are.
            anotherCardAnimatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(thisContainerView,
                        thisContainerView.getScaleX(), 1.0f, 500L, 0L, interpolator));
            anotherCardAnimatorSet.playTogether(
                HnStackViewAnimationUtils.getCardScaleAnimator(otherContainerView,
                        otherContainerView.getScaleX(), 1.0f, 500L, 0L, interpolator));
        }
        AnimatorSet deleteAnimatorSet = new AnimatorSet();
        deleteAnimatorSet.playTogether(openStateDeleteAnimator, anotherCardAnimatorSet);

        HnStackItemContainerView itemContainerView = (containerView != null)
            ? containerView.getOtherContainerView() : null;

        // The end listener sits on the card animations alone, while the callback listener sits on
        // the combined set, so each fires with its own set's end.
        anotherCardAnimatorSet.addListener(new OpenStateDeleteAnimEndListener(this, itemView,
                thisContainerView,
                multiStackView, hasShadow, otherContainerView,
                itemContainerView, containerView));

        deleteAnimatorSet.addListener(
                new OpenStateDeleteCallbackListener(this, multiStackView,
                        stackItemAnimCallback, stackItem,
                        0));
        return deleteAnimatorSet;
    }

    /**
     * Distance between the master container's right edge and this container's right edge. Example:
     * 1000 - 600 = 400. Requires getOpenStateDeleteAnimatorInner to have set masterCardView.
     */
    @Override
    public int getTranslationXWhenTransBigCard(boolean isLeftDirection) {
        return masterCardView.getParentContainerView().getRight()
                - stackView.getParentContainerView().getRight();
    }

    @Override
    public boolean changeToSingleEvent(
            HnStackViewItemView itemView,
            StackItemAnimCallback stackItemAnimCallback,
            HnMultiStackView multiStackView,
            StackItem stackItem, boolean triggeredByStack,
            AnimatorSet openStateDeleteAnimator,
            HnStackItemContainerView containerView, int eventFlag, View shadow) {

        // triggeredByStack is passed as the leftDirection argument.
        AnimatorSet animatorSet = getOpenStateDeleteAnimatorInner(itemView, stackItemAnimCallback,
                multiStackView, stackItem, triggeredByStack,
                openStateDeleteAnimator,
                containerView, eventFlag, shadow);

        // Reports true only when a delete animation was built and started.
        if (animatorSet != null) {
            animatorSet.start();
            return true;
        }
        return false;
    }
}
