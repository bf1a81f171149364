/*
 * Decides what follows when this recover animation ends, unless it was canceled. A direction of 0
 * or less calls clearView at once. A positive direction parks the item view in pendingCleanup,
 * marks the animation active and hands it to postDispatchSwipe; ItemTouchListener calls clearView
 * later if a new touch lands on it. The callbacks here use holder, while the base class receives
 * viewHolder, and the view's drawing-order callback is removed if it was the overdraw child.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.SwipeAnimator;

public final class SwipeRecoverAnimation extends SwipeAnimator {
    public final HnItemTouchHelper helper;
    public final int swipeDirection2;
    public final RecyclerView.ViewHolder holder;

    public SwipeRecoverAnimation(HnItemTouchHelper helper, RecyclerView.ViewHolder viewHolder, int animationType, int actionState, float startX, float startY, float targetX, float targetY, int swipeDirection2, RecyclerView.ViewHolder holder) { // NOSONAR
        super(viewHolder, actionState, startX, startY, targetX, targetY);
        this.helper = helper;
        this.swipeDirection2 = swipeDirection2;
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        if (this.isCanceled) {
            return;
        }

        int swipeDirection = this.swipeDirection2;
        if (swipeDirection <= 0) {
            this.helper.callback.clearView(this.helper.recyclerView, this.holder);
        } else {
            this.helper.pendingCleanup.add(this.holder.itemView);
            this.isActive = true;
            if (swipeDirection > 0) {
                this.helper.postDispatchSwipe(this, swipeDirection);
            }
        }

        if (this.helper.overdrawChild == this.holder.itemView) {
            this.helper.removeChildDrawingOrderCallbackIfNecessary(this.holder.itemView);
        }
    }
}
