/*
 * Supplies the item animator with the disappear animation for deleted rows. When called, it
 * unregisters itself from the animator. It then checks that there is a last visible position and
 * deleted-item data, and attaches the overlay drawable of each transparent deleted row. A failed
 * check clears the recycler view's delete state and reports failure. If nothing gets attached, it
 * clears the state and reports success. Otherwise the recycler view builds the animator that is
 * returned.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.animation.Animator;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import java.util.List;

import unnamed.CollapseAnimator;

/**
 * Callback listener to get disappear animator set of deleted items.
 *
 */
public final class DeleteAnimatorCallBack implements HwDefaultItemAnimator.ItemDeleteCallBack {
    /**
     * HwRecyclerView recyclerView.
     */
    public final HwRecyclerView recyclerView;

    /**
     * HwDefaultItemAnimator animator.
     */
    public final HwDefaultItemAnimator animator;

    /**
     * Infos of the deleted items.
     */
    public final List<CollapseAnimator> deleteItemInfos;

    /**
     * constructor
     *
     * @param recyclerView recyclerView
     * @param animator HwDefaultItemAnimator
     * @param mDeleteItemInfos infos of the deleted items
     */
    public DeleteAnimatorCallBack(HwRecyclerView recyclerView, HwDefaultItemAnimator animator,
        List<CollapseAnimator> mDeleteItemInfos) {
        this.recyclerView = recyclerView;
        this.animator = animator;
        this.deleteItemInfos = mDeleteItemInfos;
    }

    @Override
    public Animator playDisappearAnimator() {
        // Unregisters first, before any early return, so every exit path leaves this callback
        // detached from the animator.
        animator.setDeleteCallBack(null);
        int lastVisiblePos = HwRecyclerView.getLastVisiblePosForDelete(recyclerView);
        // A negative last visible position means there is no visible range to animate, so the pass
        // is reported as failed.
        if (lastVisiblePos < 0) {
            HnLogger.warning("HwRecyclerView", "setDeleteAnimatorInfoCallBack: mLastVisiblePosForDelete is size is 0");
            HwRecyclerView.clearDeleteAnimatorState(recyclerView);
            HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).notifyResult(false);
            return null;
        }
        if (deleteItemInfos == null || deleteItemInfos.size() == 0) {
            HnLogger.warning("HwRecyclerView", "setDeleteAnimatorInfoCallBack: size of deleteItemInfos is 0");
            HwRecyclerView.clearDeleteAnimatorState(recyclerView);
            HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).notifyResult(false);
            return null;
        }

        int addCount = 0;
        int size = deleteItemInfos.size();
        for (int i = 0; i < size; i++) {
            CollapseAnimator itemInfo = deleteItemInfos.get(i);
            // Only rows without a payload whose view is already at alpha exactly 0 take part; a
            // row at alpha 0.5 is skipped and adds nothing to addCount.
            if (!itemInfo.hasPayload && itemInfo.itemView != null && itemInfo.itemView.getAlpha() == 0) {
                if (itemInfo.overlay != null && itemInfo.overlayDrawable != null) {
                    itemInfo.overlay.add(itemInfo.overlayDrawable);
                    itemInfo.overlayAdded = true;
                    addCount++;
                }
            }
        }
        // Nothing was attached, so there is no animation to run: the pass counts as successful and
        // null is returned.
        if (addCount <= 0) {
            HwRecyclerView.clearDeleteAnimatorState(recyclerView);
            HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).notifyResult(true);
            return null;
        }

        return HwRecyclerView.createDeleteAnimator(recyclerView);
    }
}
