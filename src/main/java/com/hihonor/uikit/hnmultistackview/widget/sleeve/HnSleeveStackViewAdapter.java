/*
 * RecyclerView adapter for the sleeve style of the stack view, where each StackItem already owns a
 * built sleeve container and its card views. Binding moves those existing views into the holder's
 * item root instead of creating new card views. getItemViewType picks one of two layouts by
 * whether the item has a secondary card, and onCreateViewHolder inflates the matching root.
 * onBindViewHolder detaches the container and cards from any old parent, attaches them, and marks
 * the layout manager's data as changed so the next layout pass reapplies transforms.
 */
package com.hihonor.uikit.hnmultistackview.widget.sleeve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hnmultistackview.R;
import com.hihonor.uikit.hnmultistackview.widget.HnStackItemContainerView;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewAdapter;
import com.hihonor.uikit.hnmultistackview.widget.HnStackViewItemView;
import com.hihonor.uikit.hnmultistackview.widget.StackItem;

/**
 * 卡套的Adapter，继承HnStackViewAdapter
 */
public class HnSleeveStackViewAdapter extends HnStackViewAdapter {
    private static final String TAG3 = "HnSleeveStackViewAdapter";

    /**
     * View-type codes returned by getItemViewType and compared in onCreateViewHolder; any type
     * other than TYPE_ONE_CARD inflates the two-card layout.
     */
    private static final int TYPE_ONE_CARD = 1;
    private static final int TYPE_TWO_CARDS = 2;

    public HnSleeveStackViewAdapter(Context context) {
        super(context);
    }

    /**
     * Looks up the sleeve container owned by the item at a position; positions at or past the item
     * count and null items give null, which onBindViewHolder then reports as a type mismatch.
     */
    private HnSleeveContainerView getSleeveContainerView2(int position) {
        if (position >= mStackItems.size()) {
            return null;
        }
        StackItem stackItem = mStackItems.get(position);
        if (stackItem == null) {
            return null;
        }
        HnSleeveContainerView sleeveContainerView = stackItem.getSleeveContainerView();
        return sleeveContainerView;
    }

    /**
     * 获取对应位置的view的类型
     *
     * @param pos View pos
     * @return view Type
     */
    @Override
    public int getItemViewType(int pos) {
        // A null item falls through to TYPE_ONE_CARD; only an item reporting a secondary card view
        // gets TYPE_TWO_CARDS.
        StackItem stackItem = mStackItems.get(pos);
        if (stackItem != null) {
            if (stackItem.hasSecondaryCardView()) {
                return TYPE_TWO_CARDS;
            }
        }
        return TYPE_ONE_CARD;
    }

    @Override
    public int getItemCount() {
        return mStackItems.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        HnLogger.info(TAG3, "onCreateViewHolder viewType = " + viewType);
        // Both inflated roots are cast to their sleeve root types, so each layout resource must
        // have the matching HnSleeveVhView subclass as its root or the cast throws.
        if (viewType == TYPE_ONE_CARD) {
            HnOneCardSleeveVhView rootView = (HnOneCardSleeveVhView) LayoutInflater.from(mContext).inflate(
                R.layout.one_card_sleeve_stackitem_view_holder, viewGroup, false);
            return new OneCardSleeveViewHolder(rootView);
        } else {
            HnTwoCardsSleeveVhView container = (HnTwoCardsSleeveVhView) LayoutInflater.from(mContext).inflate(
                R.layout.two_cards_sleeve_stackitem_view_holder, viewGroup, false);
            return new TwoCardsSleeveViewHolder(container);
        }
    }

    @Override
    public boolean isSleeveStyle() {
        return true;
    }

    /**
     * Passes the sleeve flag, always true in this adapter, and the next-layer offset from the
     * stack info to a card view; skipped when the view or the stack info is null.
     */
    private void applySleeveStyle(HnStackViewItemView stackViewItemView) {
        if (stackViewItemView == null || getStackInfo() == null) {
            return;
        }
        stackViewItemView.setSleeveStyleInfo(isSleeveStyle(), getStackInfo().getNextLayerLayoutOffset());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        HnLogger.info(TAG3, "onBindViewHolder position = " + position);
        if (viewHolder instanceof OneCardSleeveViewHolder) { // 单卡卡套
            OneCardSleeveViewHolder holder = (OneCardSleeveViewHolder) viewHolder;
            // Returns at once for a holder already marked by setIsViewSet(true) below, leaving its
            // attached views unchanged.
            if (holder.getIsViewSet()) {
                return;
            }
            HnSleeveContainerView sleeveContainerView = getSleeveContainerView2(position);
            if (sleeveContainerView != null) {
                // A view can have only one parent and addView throws if it already has one, so the
                // container is first removed; removeAllViews clears every child of the old parent,
                // not just this one.
                if (sleeveContainerView.getParent() instanceof ViewGroup) {
                    ViewGroup groupParent = (ViewGroup) sleeveContainerView.getParent();
                    groupParent.removeAllViews();
                }
            }
            HnOneCardSleeveVhView rootView = (HnOneCardSleeveVhView) holder.itemView;
            if (sleeveContainerView != null) {
                rootView.addView(sleeveContainerView);
            }
            // A null or differently typed container logs and ends the bind here, so the holder
            // stays unmarked and the layout manager is not told about a change.
            if (!(sleeveContainerView instanceof HnOneCardSleeveContainerView)) {
                HnLogger.error(TAG3, "sleeveContainerView not instanceof HnOneCardSleeveContainerView! "
                    + sleeveContainerView);
                return;
            }
            holder.setSleeveContainerView((HnOneCardSleeveContainerView) sleeveContainerView);

            StackItem stackItem = mStackItems.get(position);
            HnStackViewItemView masterCardView = stackItem.getMasterCardView();
            if (masterCardView != null) {
                if (masterCardView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) masterCardView.getParent()).removeAllViews();
                }
            }
            applySleeveStyle(masterCardView);
            // The sleeve container is made to fill the item root in both directions; new plain
            // LayoutParams are created when it has none.
            ViewGroup.LayoutParams layoutParams = sleeveContainerView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            }
            sleeveContainerView.setLayoutParams(layoutParams);

            // The holder is marked as set only when it has a main container; otherwise the card is
            // not added and a later bind tries again.
            if (holder.getMainContainerView() != null) {
                holder.getMainContainerView().addView(masterCardView);
                holder.setIsViewSet(true);
            }
        } else if (viewHolder instanceof TwoCardsSleeveViewHolder) { // 双卡卡套
            TwoCardsSleeveViewHolder holder = (TwoCardsSleeveViewHolder) viewHolder;
            if (holder.getIsViewSet()) {
                return;
            }
            HnSleeveContainerView sleeveContainerView = getSleeveContainerView2(position);
            if (sleeveContainerView != null) {
                if (sleeveContainerView.getParent() instanceof ViewGroup) {
                    ViewGroup groupParent = (ViewGroup) sleeveContainerView.getParent();
                    groupParent.removeAllViews();
                }
            }
            HnTwoCardsSleeveVhView rootView = (HnTwoCardsSleeveVhView) holder.itemView;
            if (sleeveContainerView != null) {
                rootView.addView(sleeveContainerView);
            }
            if (!(sleeveContainerView instanceof HnTwoCardsSleeveContainerView)) {
                HnLogger.error(TAG3, "sleeveContainerView not instanceof HnTwoCardsSleeveContainerView! "
                    + sleeveContainerView);
                return;
            }
            holder.setSleeveContainerView((HnTwoCardsSleeveContainerView) sleeveContainerView);
            StackItem stackItem = mStackItems.get(position);
            HnStackViewItemView masterCardView = stackItem.getMasterCardView();
            // Unlike the one-card branch, a card is detached only when its parent is a
            // HnStackItemContainerView.
            if (masterCardView != null) {
                ViewParent parent = masterCardView.getParent();
                if (parent instanceof HnStackItemContainerView) {
                    HnStackItemContainerView container = (HnStackItemContainerView) parent;
                    container.removeAllViews();
                }
            }
            applySleeveStyle(masterCardView);

            ViewGroup.LayoutParams layoutParams = sleeveContainerView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            }
            sleeveContainerView.setLayoutParams(layoutParams);

            // Both containers get the same scale from the stack info before the cards go in; a
            // factor of 0.5 draws each card at half size about the container's pivot, which by
            // default is its centre.
            holder.getMainContainerView().setScaleX(getStackInfo().getSleeveTwoCardScale());
            holder.getMainContainerView().setScaleY(getStackInfo().getSleeveTwoCardScale());
            holder.getMainContainerView().addView(masterCardView);
            // The secondary card follows the same detach, style and add steps as the master card,
            // into the secondary container.
            HnStackViewItemView secondaryCardView = stackItem.getSecondaryCardView();
            if (secondaryCardView != null) {
                ViewParent parent = secondaryCardView.getParent();
                if (parent instanceof HnStackItemContainerView) {
                    HnStackItemContainerView container = (HnStackItemContainerView) parent;
                    container.removeAllViews();
                }
            }
            applySleeveStyle(secondaryCardView);
            holder.getSecondaryContainerView().setScaleX(getStackInfo().getSleeveTwoCardScale());
            holder.getSecondaryContainerView().setScaleY(getStackInfo().getSleeveTwoCardScale());
            holder.getSecondaryContainerView().addView(secondaryCardView);
            holder.setIsViewSet(true);
        } else {
            return;
        }
        // 标记数据已变化，下次布局时重新设置形变
        getHnStackView().getStackViewLayoutManager().setDateChanged(true);
    }
}
