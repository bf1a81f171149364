/*
 * Contract for one card's animation strategy in a multi-stack view: the view owning the card
 * supplies the card and its containers, feeds drag deltas through the move callbacks, and then
 * asks for release, fling or delete animations built as AnimatorSets. One card view is bound
 * through setStackView, and the initAnimViews calls choose the surrounding containers that later
 * animations transform. Only initCombineAnimViews has a default body.
 */
package com.hihonor.uikit.hnmultistackview.widget.strategy;

import android.animation.AnimatorSet;
import android.view.View;

import com.hihonor.uikit.hnmultistackview.widget.HnMultiStackView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView;
import com.hihonor.uikit.hnmultistackview.widget.StackItem;
import com.hihonor.uikit.hnmultistackview.widget.StackItemAnimCallback;
import com.hihonor.uikit.hnmultistackview.widget.sleeve.HnSleeveVhView;

public interface HnStackStrategy {
    void setStackView(HnStackViewItemView stack);

    HnStackViewItemView getStackView();

    /**
     * Chooses the containers and sleeve view that the move callbacks and animations will
     * transform.
     */
    void initAnimViews(boolean isBigCardReady,
                       HnStackItemContainerView containerView,
                       HnStackItemContainerView otherContainerView,
                       View anchorView, HnSleeveVhView sleeveVhView);

    void initAnimViews(boolean isBigCardReady,
                       HnStackItemContainerView containerView,
                       HnStackItemContainerView otherContainerView,
                       View anchorView, HnSleeveVhView sleeveVhView,
                       boolean isItemBackground);

    /**
     * Does nothing by default; an implementation that plays a combined-card animation stores the
     * card here.
     */
    default void initCombineAnimViews(boolean isBigCardReady,
                                      HnStackViewItemView thisItemView,
                                      HnStackViewItemView combineCardItemView) {
    }

    /**
     * The event flag selects the animation. In the base secondary strategy, 10 snaps back in 150
     * ms, 23 slides out and any other flag restores.
     */
    AnimatorSet genAnimatorSet(int eventFlag, boolean isReverseStretch, float velocityX);

    boolean isBaseCard();

    void onMovingLeft(HnStackItemContainerView thisContainer, float dx, float diff,
                      HnStackItemContainerView otherBgContainerView,
                      HnSleeveVhView animSleeveVhView,
                      View anchorView, boolean isBigCardReady, HnMultiStackView multiStackView);

    void onMovingRight(HnStackItemContainerView thisContainer, float dx, int otherWidth,
                       HnStackViewAdapter secondaryStackViewAdapter, boolean isBigCardReady);

    boolean onFlingLeftWithBigCardReady(HnStackViewItemView itemView,
                                        StackItemAnimCallback stackItemAnimCallback,
                                        HnMultiStackView multiStackView,
                                        StackItem stackItem, boolean isSleeveShrink,
                                        int eventFlag, float velocityX);

    HnMultiStackView.DeleteCardType getDeleteCardType();

    int getAnimLeftLayoutType(boolean isLeftDirection);

    boolean needTransAnotherToSingleEvent(boolean isLeftDirection);

    /**
     * Horizontal scale for turning the card into a single event, as a width ratio.
     */
    float getScaleXWhenTransSingleEventCard(boolean isLeftDirection);

    AnimatorSet getOpenStateDeleteAnimator(
            HnStackViewItemView itemView,
            StackItemAnimCallback stackItemAnimCallback,
            HnMultiStackView multiStackView, StackItem stackItem,
            boolean leftDirection, int eventFlag, float velocityX);

    /**
     * Returns null when the required views are missing, and callers must check for that before
     * starting the set.
     */
    AnimatorSet getOpenStateDeleteAnimatorInner(
            HnStackViewItemView itemView,
            StackItemAnimCallback stackItemAnimCallback,
            HnMultiStackView multiStackView,
            StackItem stackItem, boolean leftDirection,
            AnimatorSet openStateDeleteAnimator,
            HnStackItemContainerView containerView, int eventFlag, View shadow);

    int getTranslationXWhenTransBigCard(boolean isLeftDirection);

    /**
     * Returns whether a delete animation was built and started.
     */
    boolean changeToSingleEvent(HnStackViewItemView itemView,
                                StackItemAnimCallback stackItemAnimCallback,
                                HnMultiStackView multiStackView,
                                StackItem stackItem, boolean triggeredByStack,
                                AnimatorSet openStateDeleteAnimator,
                                HnStackItemContainerView containerView, int eventFlag, View shadow);
}
