/*
 * Abstract RecyclerView adapter that draws card backgrounds on items of an attached
 * HwRecyclerView, deriving each item's card type from group ids that a subclass supplies.
 * onAttachedToRecyclerView captures the HwRecyclerView and onDetachedFromRecyclerView releases it,
 * and binding draws nothing while that reference is missing. computeCardType compares each
 * position's group id with its neighbours. moveCardItem shifts an item one slot at a time and then
 * rebinds the affected range so backgrounds follow the new grouping. A bind whose first payload is
 * CARD_SPACER_PAYLOAD skips all work.
 */
package com.hihonor.uikit.hwrecyclerview.card.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hncurvatureround.widget.HnCurvatureRoundUtils;
import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.HnCardTypeCallBack;
import com.hihonor.uikit.hwrecyclerview.card.HnGroupTypeCallback;
import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable;
import com.hihonor.uikit.hwrecyclerview.card.touchhelper.HnCardItemAnimator;
import com.hihonor.uikit.hwrecyclerview.card.utils.HnCardEffectUtils;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import java.util.List;

/**
 * Adapter for HwRecyclerView, provide card effect for user.
 *
 * @param <VH> The type of ViewHolder
 */
public abstract class HnAbsCardAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
    implements HnCardTypeCallBack, HnGroupTypeCallback {
    /**
     * Card spacer payload
     */
    public static final String CARD_SPACER_PAYLOAD = "CardSpacerPayload";

    /**
     * This step is added to the highest elevation found, so the moved item draws above its
     * siblings.
     */
    private static final float ELEVATION_STEP = 0.01f;

    private static final String TAG = "HnAbsCardAdapter";

    /**
     * Set only when attached to an HwRecyclerView. It is null before attachment and after detach.
     */
    private HwRecyclerView recyclerView;

    @Override
    public void onBindViewHolder(VH holder, int position) {
        if (!isCardEffectEnable()) {
            HnLogger.info(TAG, "Card effect is disable.");
            return;
        }
        if (recyclerView == null) {
            HnLogger.error(TAG, "Failed to obtain HwRecyclerView.");
            return;
        }
        View itemView = holder.itemView;
        if (itemView == null) {
            return;
        }
        HnCurvatureRoundUtils.setG2Enable(itemView, true);
        // The simple card effect forces 2 for every position, which is the value computeCardType
        // gives for a middle item.
        int cardType;
        // 使用HwRecyclerView设置的属性值来覆盖CardKind
        if (recyclerView.isSimpleCardEffectEnable()) {
            // 启用简易卡片效果
            cardType = 2;
        } else {
            // 使用 Adapter 设置的属性值
            cardType = getCardType(position);
        }

        HnCardEffectUtils.drawCardBackground(holder.itemView, cardType, this, position,
            recyclerView.getCardDrawableId());
        // Blur is applied only when the drawn background is an HnCardDrawable.
        if (itemView.getBackground() instanceof HnCardDrawable) {
            recyclerView.setItemViewBlur(itemView);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        // Only the first payload is checked. A spacer payload skips both card drawing and the
        // two-argument bind. Any other payload goes to the superclass, which routes to the
        // two-argument bind.
        if (!payloads.isEmpty() && CARD_SPACER_PAYLOAD.equals(payloads.get(0))) {
            HnLogger.info(TAG, "Card spacer payload.");
            return;
        }
        super.onBindViewHolder(holder, position, payloads);
    }

    // 根据相邻item的组id计算卡片类型：0 单独卡片，1 组首，2 组中，3 组尾；组id为-1时返回4
    private int computeCardType(int position) {
        // Example with group ids [5, 5, 7]: position 0 matches its next item, so 1. Position 1
        // matches the previous but not the next, so 3. Position 2 is last and differs from the
        // previous, so 0.
        if (getGroupId(position) == -1) {
            return 4;
        }
        int totalNum = getItemCount();
        // 列表首项
        if (position - 1 < 0) {
            // A single-item list yields 0.
            if (position + 1 >= totalNum) {
                return 0;
            } else {
                return getGroupId(position) == getGroupId(position + 1) ? 1
                    : 0;
            }
        }
        if (position + 1 >= totalNum) {
            return getGroupId(position - 1) == getGroupId(position) ? 3
                : 0;
        }
        if (getGroupId(position - 1) == getGroupId(position)) {
            return getGroupId(position) == getGroupId(position + 1) ? 2
                : 3;
        } else {
            return getGroupId(position) == getGroupId(position + 1) ? 1
                : 0;
        }
    }

    /**
     * 获取item组id
     *
     * @param position item位置
     * @return 该item的组id
     */
    public abstract int getGroupId(int position);

    /**
     * final修饰，禁止用户复写接口
     *
     * @param position position
     * @return 该item的组id
     */
    public final int getCardGroupId(int position) {
        // A final delegate, so callers always get the subclass's getGroupId value.
        return getGroupId(position);
    }

    @Override
    public int getCardType(int position) {
        return computeCardType(position);
    }

    @Override
    public int getGroupTypeByPosition(int position) {
        // getGroupType receives the group id, not the adapter position, so subclasses that
        // override it key group types by id.
        return getGroupType(getGroupId(position));
    }

    @Override
    public int getCardPaddingStart(int position) {
        return -1;
    }

    @Override
    public int getCardPaddingEnd(int position) {
        return -1;
    }

    @Override
    public int getInsetStartOffset() {
        return 0;
    }

    @Override
    public int getInsetEndOffset() {
        return 0;
    }

    @Override
    public int getDividerPaddingStart(int position) {
        return -1;
    }

    @Override
    public int getDividerPaddingEnd(int position) {
        return -1;
    }

    @Override
    public boolean isCardEffectEnable() {
        return true;
    }

    @Override
    public boolean isApplyCardEffectByDecoration() {
        return false;
    }

    @Override
    public boolean isNeedSetInterfaceColor() {
        // 默认进行IC效果
        return true;
    }

    // 将item从fromPosition逐位移动到toPosition，并刷新受影响item的卡片背景
    public void moveCardItem(int fromPosition, int toPosition) {
        // Without an attached HwRecyclerView, or with another item animator, nothing is moved or
        // notified.
        if (recyclerView == null) {
            HnLogger.warning(TAG, "Recyclerview is null");
            return;
        }
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        if (!(itemAnimator instanceof HnCardItemAnimator)) {
            HnLogger.warning(TAG, "The itemAnimator is not HnCardItemAnimator");
            return;
        }
        HnCardItemAnimator cardItemAnimator = (HnCardItemAnimator) itemAnimator;
        // 根据移动距离设置动画时长
        cardItemAnimator.setChangeDuration(fromPosition, toPosition);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(fromPosition);
        // The holder is null when the item at fromPosition is not currently laid out.
        if (holder != null) {
            View itemView = holder.itemView;
            // 记录原始高度，并将选中item提升到其他item之上
            itemView.setTag(R.id.card_effect_item_previous_elevation, itemView.getElevation());
            itemView.setElevation(recyclerView.findMaxElevation(itemView) + ELEVATION_STEP);
        }

        // 逐位移动item
        for (int i = 0; i < Math.abs(fromPosition - toPosition); i++) {
            // Moves are issued as single adjacent steps. Moving 2 to 5 issues 2→3, 3→4 and 4→5,
            // and moving 5 to 2 issues 5→4, 4→3 and 3→2. Equal positions issue none.
            int startPosition = fromPosition < toPosition ? fromPosition + i : fromPosition - i;
            int endPosition = fromPosition < toPosition ? startPosition + 1 : startPosition - 1;
            notifyItemMoved(startPosition, endPosition);
        }

        // 刷新移动范围及其前后相邻的item
        notifyItemChanged(Math.min(fromPosition, toPosition) - 1);
        notifyItemChanged(Math.max(fromPosition, toPosition) + 1);
        notifyItemRangeChanged(Math.min(fromPosition, toPosition), Math.abs(fromPosition - toPosition) + 1);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // A plain RecyclerView is logged but not stored, so card drawing stays off for it.
        if (recyclerView instanceof HwRecyclerView) {
            this.recyclerView = (HwRecyclerView) recyclerView;
        } else {
            HnLogger.error(TAG, "The attached recyclerview is not HwRecyclerView, recyclerview = " + recyclerView);
        }
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // The reference is compared by identity, so detaching from some other RecyclerView keeps
        // the current one.
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null;
        }
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
