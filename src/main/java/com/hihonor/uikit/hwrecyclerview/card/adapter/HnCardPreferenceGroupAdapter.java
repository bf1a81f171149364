/*
 * Preference adapter that, on top of the androidx binding, draws card backgrounds for preferences
 * implementing HnPreferenceCardCallBack inside an attached HwRecyclerView. Each bind reads the
 * card type already on the item's HnCardDrawable, rebinds through super, then redraws the card.
 * When the type changed under an HnCardDefaultItemAnimator, it leaves the old type in the
 * update_item_card_type tag for that animator. The preference at each position answers card type,
 * group type and divider padding queries. Hierarchy changes inside an HnCardPreferenceCategory
 * schedule that category's sync runnable.
 */
package com.hihonor.uikit.hwrecyclerview.card.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwrecyclerview.card.HnCardDefaultItemAnimator;
import com.hihonor.uikit.hwrecyclerview.card.HnCardTypeCallBack;
import com.hihonor.uikit.hwrecyclerview.card.HnGroupTypeCallback;
import com.hihonor.uikit.hwrecyclerview.card.drawable.HnCardDrawable;
import com.hihonor.uikit.hwrecyclerview.card.preference.HnCardPreferenceCategory;
import com.hihonor.uikit.hwrecyclerview.card.preference.HnPreferenceCardCallBack;
import com.hihonor.uikit.hwrecyclerview.card.utils.HnCardEffectUtils;
import com.hihonor.uikit.hwrecyclerview.widget.HwRecyclerView;

import androidx.preference.PreferenceGroupAdapter;
import androidx.preference.PreferenceViewHolder;

/**
 * Adapter for HnCardPreferenceCategory, 可用于进行卡片圆角效果设置
 */
@SuppressLint("RestrictedApi")
public class HnCardPreferenceGroupAdapter extends PreferenceGroupAdapter implements HnCardTypeCallBack, HnGroupTypeCallback {
    private static final String TAG = "HnCardPreferenceGroupAdapter";

    /**
     * Set only when attached to an HwRecyclerView, and cleared on detach from that same instance.
     */
    private HwRecyclerView recyclerView;

    /**
     * Constructor
     *
     * @param preferenceGroup PreferenceAdapter依赖{@link PreferenceGroup}进行构建
     */
    public HnCardPreferenceGroupAdapter(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder viewHolder, int position) {
        View itemView = viewHolder.itemView;
        if (itemView == null) {
            return;
        }
        // 对viewHolder数据进行刷新复用，ItemAnimator根据该值判断是否需要进行动画移动
        if (itemView.getTag(R.id.update_item_card_type) != null) {
            viewHolder.itemView.setTag(R.id.update_item_card_type, null);
        }
        // -1 means no previous card type is known, which suppresses the change tag below.
        int previousCardType = -1;
        Drawable background = viewHolder.itemView.getBackground();
        if (background instanceof HnCardDrawable) {
            previousCardType = ((HnCardDrawable) background).getCardType();
        }
        // super runs before the card checks, so standard preference binding still happens when the
        // card effect is off, no HwRecyclerView is attached, or a decoration applies the effect.
        super.onBindViewHolder(viewHolder, position);
        if (!isCardEffectEnable()) {
            HnLogger.info(TAG, "Card effect is disable.");
            return;
        }
        if (recyclerView == null) {
            HnLogger.error(TAG, "Failed to obtain HwRecyclerView.");
            return;
        }
        if (isApplyCardEffectByDecoration()) {
            HnLogger.info(TAG, "Apply card effect by decoration.");
            return;
        }

        // 首先判断item是否实现接口 HnPreferenceCardCallBack
        Preference info = getItem(position);
        // Preferences that don't implement HnPreferenceCardCallBack get no card background from
        // this method.
        if (info instanceof HnPreferenceCardCallBack) {
            HnPreferenceCardCallBack callBack = (HnPreferenceCardCallBack) info;
            int cardType;
            // 使用HwRecyclerView设置的属性值来覆盖CardType
            if (recyclerView.isSimpleCardEffectEnable()) {
                // 启用简易卡片效果
                cardType = 2;
            } else {
                // 使用 Adapter 设置的属性值
                cardType = callBack.getCardType();
            }
            // cardType不等表示需要播放drawable移动动画
            if (itemView != null && previousCardType != -1 && previousCardType != cardType &&
                recyclerView.getItemAnimator() instanceof HnCardDefaultItemAnimator) {
                itemView.setTag(R.id.update_item_card_type, previousCardType);
            }
            // Dividers are turned off on both sides of card items.
            viewHolder.setDividerAllowedAbove(false);
            viewHolder.setDividerAllowedBelow(false);
            HnCardEffectUtils.drawCardBackground(viewHolder.itemView, cardType, this, position,
                recyclerView.getCardDrawableId());
            if (itemView.getBackground() instanceof HnCardDrawable) {
                recyclerView.setItemViewBlur(itemView);
            }
        }
    }

    @Override
    public final int getCardType(int position) {
        Preference info = getItem(position);
        // Returns -1 for preferences that don't implement the card callback. The divider padding
        // queries below use the same fallback.
        if (info instanceof HnPreferenceCardCallBack) {
            return ((HnPreferenceCardCallBack) info).getCardType();
        }
        return -1;
    }

    @Override
    public int getGroupTypeByPosition(int position) {
        Preference info = getItem(position);
        if (info instanceof HnPreferenceCardCallBack) {
            return ((HnPreferenceCardCallBack) info).getGroupType();
        }
        // Unlike HnAbsCardAdapter, this fallback passes the adapter position straight to
        // getGroupType.
        return getGroupType(position);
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
    public final int getDividerPaddingStart(int position) {
        Preference info = getItem(position);
        if (info instanceof HnPreferenceCardCallBack) {
            return ((HnPreferenceCardCallBack) info).getDividerPaddingStart();
        }
        return -1;
    }

    @Override
    public final int getDividerPaddingEnd(int position) {
        Preference info = getItem(position);
        if (info instanceof HnPreferenceCardCallBack) {
            return ((HnPreferenceCardCallBack) info).getDividerPaddingEnd();
        }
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

    @Override
    public void onPreferenceHierarchyChange(Preference preference) {
        PreferenceGroup group = preference.getParent();
        if (group instanceof HnCardPreferenceCategory) {
            HnCardPreferenceCategory category = (HnCardPreferenceCategory) group;
            // Removing before posting keeps at most one pending sync per category on that handler,
            // so several hierarchy changes in a row collapse into one run.
            category.mHandler.removeCallbacks(category.mSyncRunnable);
            category.mHandler.post(category.mSyncRunnable);
        }
        super.onPreferenceHierarchyChange(preference);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Other RecyclerView types are logged and not stored, so binding stops right after super.
        if (recyclerView instanceof HwRecyclerView) {
            this.recyclerView = (HwRecyclerView) recyclerView;
        } else {
            HnLogger.error(TAG, "The attached recyclerview is no HwRecyclerView, recyclerview = " + recyclerView);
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
