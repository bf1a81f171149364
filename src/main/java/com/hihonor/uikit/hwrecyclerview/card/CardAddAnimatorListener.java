/*
 * Listens to a card add animation and passes the three holder lists given at construction to
 * HnCardDefaultItemAnimator's static helpers. Start dispatches add starts for all three lists, and
 * cancel resets remove and move state for the first two. End finishes the adds, empties the lists,
 * lets the owner dispatch finished if idle, and reports true to the card listener.
 */
package com.hihonor.uikit.hwrecyclerview.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.List;

/**
 * 卡片动画监听，动画结束后清空列表并通知卡片动画完成。
 */
public final class CardAddAnimatorListener extends AnimatorListenerAdapter {
    public final HnCardDefaultItemAnimator animator;

    public final List primaryItems;

    public final List secondaryItems;

    public final List tertiaryItems;

    public CardAddAnimatorListener(HnCardDefaultItemAnimator owner, List primItems, List secondItems,
        List tertiItems) {
        super();
        animator = owner;
        primaryItems = primItems;
        secondaryItems = secondItems;
        tertiaryItems = tertiItems;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        HnCardDefaultItemAnimator.callDispatchAddStarts(animator, primaryItems, secondaryItems, tertiaryItems);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android calls onAnimationEnd after a cancel, so a cancelled add still reaches the
        // finishing steps below.
        HnCardDefaultItemAnimator.callResetRemoveAndMoveState(animator, primaryItems, secondaryItems);
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        // Listeners are detached first so that no later callback from this animator reaches lists
        // that are about to be emptied.
        anim.removeAllListeners();
        HnCardDefaultItemAnimator.callFinishAddAnimations(animator, primaryItems, secondaryItems, tertiaryItems);
        // These are the owner's own list objects, so clearing them empties them for the owner too.
        // The finish call above must run first, while the lists still hold the items.
        primaryItems.clear();
        secondaryItems.clear();
        tertiaryItems.clear();
        animator.dispatchFinishedIfIdle();
        if (HnCardDefaultItemAnimator.getCardAnimListener(animator) != null) {
            HnCardDefaultItemAnimator.getCardAnimListener(animator).onCardAnimFinished(true);
        }
    }
}
