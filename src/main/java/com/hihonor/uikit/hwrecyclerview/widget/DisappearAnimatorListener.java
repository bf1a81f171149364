/*
 * Finishes the disappear animation of deleted rows. When it ends, each visible row whose drawable
 * was attached to an overlay has it detached and its overlayAdded flag cleared. After that, the
 * recycler view's delete state is cleared and success is reported. If there is no visible row
 * list, it clears the state and reports failure instead.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import unnamed.CollapseAnimator;

/**
 * DisappearAnimatorListener
 *
 */
public final class DisappearAnimatorListener extends AnimatorListenerAdapter {
    /**
     * HwRecyclerView recyclerView.
     */
    public final HwRecyclerView recyclerView;

    /**
     * constructor
     *
     * @param recyclerView recyclerView
     */
    public DisappearAnimatorListener(HwRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Without the visible row list nothing can be detached, so the pass is reported as failed.
        if (HwRecyclerView.getVisibleItemInfos(recyclerView) == null) {
            HnLogger.error("HwRecyclerView", "getDisappearAnimatorListener: onAnimationEnd: mVisibleItemInfos is null");
            HwRecyclerView.clearDeleteAnimatorState(recyclerView);
            HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).notifyResult(false);
            return;
        }
        int size = HwRecyclerView.getVisibleItemInfos(recyclerView).size();
        for (int i = 0; i < size; i++) {
            CollapseAnimator itemInfo = (CollapseAnimator) HwRecyclerView.getVisibleItemInfos(recyclerView).get(i);
            if (!itemInfo.overlayAdded) {
                continue;
            }
            if (itemInfo.overlay == null || itemInfo.overlayDrawable == null) {
                HnLogger.warning("HwRecyclerView",
                    "getDisappearAnimatorListener: onAnimationEnd: mViewOverlay/mAnimDrawable is null.");
            } else {
                itemInfo.overlay.remove(itemInfo.overlayDrawable);
            }
            // The flag is cleared even when the overlay or drawable was missing, so the row no
            // longer counts as attached.
            itemInfo.overlayAdded = false;
        }
        HwRecyclerView.clearDeleteAnimatorState(recyclerView);
        HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).notifyResult(true);
    }
}
