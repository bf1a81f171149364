/*
 * Listens to the delete animation of the recycler view's rows. On start, it tags each visible row
 * that has a payload. For card adapters with the card effect on, it also asks the adapter to
 * rebind that row with a card spacer payload. On end, it detaches overlay drawables and sets those
 * rows back to full alpha and their initial height. It then rebinds the visible range and scrolls
 * so the anchor row keeps its place. Finally it clears the shared delete state and reports
 * success.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.adapter.HnAbsCardAdapter;

import java.util.List;

import unnamed.CollapseAnimator;

/**
 * Animator listener for the delete animation of HwRecyclerView items.
 *
 */
public final class DeleteAnimatorListener extends AnimatorListenerAdapter {
    /**
     * HwRecyclerView recyclerView.
     */
    public final HwRecyclerView recyclerView;

    /**
     * The adapter of HwRecyclerView.
     */
    public final RecyclerView.Adapter adapter;

    /**
     * constructor
     *
     * @param recyclerView recyclerView
     * @param adapter the adapter of HwRecyclerView
     */
    public DeleteAnimatorListener(HwRecyclerView recyclerView, RecyclerView.Adapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no visible row data it returns at once, without clearing the delete state or
        // reporting a result.
        if (HwRecyclerView.getVisibleItemInfos(recyclerView) == null
                || HwRecyclerView.getVisibleItemInfos(recyclerView).size() == 0) {
            return;
        }

        // The anchor view is read before rows are reset and rebound, and is used afterwards to
        // restore the scroll position.
        View lastPageLastView = HwRecyclerView.getAnchorView(recyclerView);
        int size = HwRecyclerView.getVisibleItemInfos(recyclerView).size();
        for (int i = 0; i < size; i++) {
            CollapseAnimator itemInfo = (CollapseAnimator) HwRecyclerView.getVisibleItemInfos(recyclerView).get(i);
            if (!itemInfo.hasPayload) {
                continue;
            }
            if (itemInfo.overlayAdded) {
                if (itemInfo.overlay != null && itemInfo.overlayDrawable != null) {
                    itemInfo.overlay.remove(itemInfo.overlayDrawable);
                }
            }
            View itemView = itemInfo.itemView;
            if (itemView != null) {
                itemView.setAlpha(1f);
                // The row's layout height goes back to the stored initialHeight, and a new layout
                // pass is requested so it takes effect.
                itemView.getLayoutParams().height = itemInfo.initialHeight;
                itemView.requestLayout();
                // A row whose current height is 0 gets its stored recyclable flag back on its view
                // holder.
                if (itemInfo.currentHeight == 0) {
                    itemInfo.recyclerView.getChildViewHolder(itemView).setIsRecyclable(itemInfo.recyclable);
                }
            }
        }
        HwRecyclerView.refreshItemRange(recyclerView, adapter, 0, size - 1, false);
        adapter.notifyDataSetChanged();

        if (lastPageLastView == null) {
            HwRecyclerView.clearDeleteAnimatorState(recyclerView);
            if (HwRecyclerView.getDeleteAnimatorCallBack(recyclerView) != null) {
                HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).notifyResult(true);
            }
            return;
        }
        int position = HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).getPositionByView(lastPageLastView);
        if (position >= 0) {
            recyclerView.scrollToPosition(position);
            // Moves the list so the anchor's top sits on the top padding: a top of 120 with
            // padding 20 gives scrollBy(0, -100).
            recyclerView.scrollBy(0, -(lastPageLastView.getTop() - recyclerView.getPaddingTop()));
        }
        HwRecyclerView.clearDeleteAnimatorState(recyclerView);
        if (HwRecyclerView.getDeleteAnimatorCallBack(recyclerView) != null) {
            HwRecyclerView.getDeleteAnimatorCallBack(recyclerView).notifyResult(true);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        for (CollapseAnimator visibleItemInfo
                : (List<CollapseAnimator>) HwRecyclerView.getVisibleItemInfos(recyclerView)) {
            if (visibleItemInfo.hasPayload) {
                View itemView = visibleItemInfo.itemView;
                if (itemView != null) {
                    itemView.setTag(R.id.magic_card_view_delete_item, true);
                    // Only a card adapter with the card effect on gets the item-changed notice
                    // with the spacer payload.
                    if (adapter instanceof HnAbsCardAdapter && ((HnAbsCardAdapter) adapter).isCardEffectEnable()) {
                        adapter.notifyItemChanged(visibleItemInfo.position, "CardSpacerPayload");
                    }
                }
            }
        }
        super.onAnimationStart(animation);
    }
}
