/*
 * Delivers onSwiped for a finished swipe animation. It stops without a call if the RecyclerView is
 * null or detached, the animation was canceled, or the holder has no adapter position. While the
 * item animator or a recover animation is still running, it reposts itself to the view's queue and
 * retries until the callback fires.
 */
package com.hihonor.uikit.hwrecyclerview.card.touchhelper;

import androidx.recyclerview.widget.RecyclerView;

import unnamed.SwipeAnimator;

/**
 * 滑动事务
 */
public final class PendingSwipeRunnable implements Runnable {
    final HnItemTouchHelper helper;
    final SwipeAnimator animation;
    final int direction;

    public PendingSwipeRunnable(HnItemTouchHelper helper, SwipeAnimator anim, int swipeDir) {
        this.helper = helper;
        animation = anim;
        direction = swipeDir;
    }

    @Override
    public void run() {
        if (this.helper.recyclerView != null && this.helper.recyclerView.isAttachedToWindow() && !this.animation.isCanceled) {
            if (this.animation.viewHolder.getAdapterPosition() != -1) {
                RecyclerView.ItemAnimator itemAnimator = this.helper.recyclerView.getItemAnimator();
                if ((itemAnimator == null || !itemAnimator.isRunning((RecyclerView.ItemAnimator.ItemAnimatorFinishedListener) null)) && !this.helper.hasRunningRecoverAnim()) {
                    this.helper.callback.onSwiped(this.animation.viewHolder, direction);
                } else {
                    this.helper.recyclerView.post(this);
                }

            }
        }
    }
}
