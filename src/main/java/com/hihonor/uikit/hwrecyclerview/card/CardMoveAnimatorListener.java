/*
 * Listens to a card animation whose start dispatches remove starts, and passes its three holder
 * lists to HnCardDefaultItemAnimator's static helpers. Cancel resets the move translations of the
 * second list and reports false to the card listener. End finishes the removes, empties the lists,
 * lets the owner dispatch finished if idle, and reports true.
 */
package com.hihonor.uikit.hwrecyclerview.card;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import java.util.List;

/**
 * 卡片动画监听，动画结束后清空列表并通知卡片动画完成。
 */
public final class CardMoveAnimatorListener extends AnimatorListenerAdapter {
    public final HnCardDefaultItemAnimator animator;

    public final List primaryItems;

    public final List secondaryItems;

    public final List tertiaryItems;

    public CardMoveAnimatorListener(HnCardDefaultItemAnimator owner, List primItems, List secondItems,
        List tertiItems) {
        super();
        animator = owner;
        primaryItems = primItems;
        secondaryItems = secondItems;
        tertiaryItems = tertiItems;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        HnCardDefaultItemAnimator.callDispatchRemoveStarts(animator, primaryItems, secondaryItems, tertiaryItems);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Android follows a cancel with onAnimationEnd, so a cancelled run reports false here and
        // then true from onAnimationEnd.
        HnCardDefaultItemAnimator.callResetMoveTranslations(animator, secondaryItems);
        if (HnCardDefaultItemAnimator.getCardAnimListener(animator) != null) {
            HnCardDefaultItemAnimator.getCardAnimListener(animator).onCardAnimFinished(false);
        }
    }

    @Override
    public void onAnimationEnd(Animator anim) {
        anim.removeAllListeners();
        HnCardDefaultItemAnimator.callFinishRemoveAnimations(animator, primaryItems, secondaryItems, tertiaryItems);
        // The lists are cleared only after the finish call, because that call still needs the
        // items. The lists are shared with the owner, so the owner sees them empty afterwards.
        primaryItems.clear();
        secondaryItems.clear();
        tertiaryItems.clear();
        animator.dispatchFinishedIfIdle();
        if (HnCardDefaultItemAnimator.getCardAnimListener(animator) != null) {
            HnCardDefaultItemAnimator.getCardAnimListener(animator).onCardAnimFinished(true);
        }
    }
}
