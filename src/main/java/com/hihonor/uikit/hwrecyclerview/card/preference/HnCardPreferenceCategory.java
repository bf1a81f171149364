/*
 * Builds a PreferenceCategory that carries card layout data in a CardDelegate and tracks which of
 * its children are the first and last visible ones. Construction follows the same path as the
 * other card preferences, but the card type defaults to 1 instead of -1. On each
 * notifyHierarchyChanged, a single refresh task built from CardCategoryRefreshTask is queued on a
 * Handler. The static syncVisiblePreferences method recomputes the first and last visible
 * children, first copying the previous pair into the mOld fields.
 */
package com.hihonor.uikit.hwrecyclerview.card.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;

import unnamed.CardCategoryRefreshTask;
import unnamed.CardDelegate;

/**
 * 卡片样式的PreferenceCategory布局。
 */
public class HnCardPreferenceCategory extends PreferenceCategory
    implements HnPreferenceCardCallBack {
    private static final String TAG = "HnCardPreferenceCategory";

    /**
     * Holds the card type and divider padding. It is set at the end of the four-argument
     * constructor.
     */
    private CardDelegate cardDelegate;

    /**
     * The first child, in index order, whose isVisible() is true, as of the last recomputation. It
     * is null if there are no children or none is visible.
     */
    public Preference mFirstVisiblePreference;

    public Preference mLastVisiblePreference;

    /**
     * The value mFirstVisiblePreference had before the latest recomputation, kept so that callers
     * can compare the old and new values.
     */
    public Preference mOldFirstVisiblePreference;

    public Preference mOldLastVisiblePreference;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds this category, and
     * posted work runs on that thread.
     */
    public Handler mHandler = new Handler();

    /**
     * A single instance is reused, so removeCallbacks in notifyHierarchyChanged can find and drop
     * any earlier post of it.
     */
    public Runnable mSyncRunnable = new CardCategoryRefreshTask(this);

    /**
     * 带上下文的构造方法。
     *
     * @param context 上下文
     */
    public HnCardPreferenceCategory(Context context) {
        this(context, null);
    }

    /**
     * 带偏好设置样式属性的构造方法。
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 样式id
     */
    public HnCardPreferenceCategory(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * 带偏好设置样式属性的构造方法。
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public HnCardPreferenceCategory(Context context, AttributeSet attrs) {
        // Defaults defStyleAttr to R.attr.hnCardPreferenceCategoryStyle, and defStyleRes then
        // becomes 0.
        this(context, attrs, R.attr.hnCardPreferenceCategoryStyle);
    }

    /**
     * 自定义偏好设置样式的构造方法。
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 样式id
     * @param defStyleRes  res资源id
     */
    public HnCardPreferenceCategory(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {

        super(themedContext(context, defStyleAttr), attrs, defStyleAttr, defStyleRes);
        // load attributes from -- attr.cardType, attr.dividerPaddingStart , attr.dividerPaddingEnd
        Context cardContext = context;
        TypedArray ta = cardContext.obtainStyledAttributes(attrs,
            R.styleable.HwCardPreference, defStyleAttr, defStyleRes);
        // Unlike the other card preferences, the fallback card type here is 1 rather than -1.
        int cardType = ta.getInt(R.styleable.HwCardPreference_hnCardType,
            1);
        int groupSpacerType = ta.getInt(R.styleable.HwCardPreference_hnCardGroupSpacerType,
            0);
        int startPadding = ta.getDimensionPixelSize(
            R.styleable.HwCardPreference_hnDividerPaddingStart, -1);
        int endPadding = ta.getDimensionPixelSize(
            R.styleable.HwCardPreference_hnDividerPaddingEnd, -1);
        // Recycled after the last read, because the array cannot be read afterwards.
        ta.recycle();
        cardDelegate = new CardDelegate(this, cardType, groupSpacerType, startPadding, endPadding);
    }

    private static Context themedContext(Context context, int defStyleAttr) {
        return HwWidgetCompat.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnCardPreferenceCategory);
    }

    @Override
    public final int getCardType() {
        return cardDelegate.getCardType();
    }

    /**
     * 设置偏好卡片样式。
     * <p>
     * 运行时调用会引起UI的重绘。
     *
     * @param cardType 偏好卡片类型
     */
    public void setCardType(int cardType) {
        cardDelegate.setCardType(cardType);
        // Marks the category row for rebinding so that the new card type is shown.
        notifyChanged();
    }

    @Override
    public final int getDividerPaddingEnd() {
        return cardDelegate.dividerPaddingEnd;
    }

    @Override
    public final int getDividerPaddingStart() {
        return cardDelegate.dividerPaddingStart;
    }

    /**
     * 设置分割线结束边缘内边距。
     *
     * @param padding 内边距尺寸值
     */
    public void setDividerPaddingEnd(int padding) {
        cardDelegate.setDividerPaddingEnd(padding);
        notifyChanged();
    }

    /**
     * 设置分割线起始边缘内边距。
     *
     * @param padding 内边距尺寸值
     */
    public void setDividerPaddingStart(int padding) {
        cardDelegate.setDividerPaddingStart(padding);
        notifyChanged();
    }

    /**
     * 获取卡片样式分组。
     *
     * @return 偏好卡片使用的卡片样式分组
     */
    @Override
    public int getGroupType() {
        return cardDelegate.getCardType();
    }

    @Override
    public void notifyHierarchyChanged() {
        // Removing the pending post first means several hierarchy changes in a row lead to one run
        // of the task, not one run per change.
        mHandler.removeCallbacks(mSyncRunnable);
        mHandler.post(mSyncRunnable);
        super.notifyHierarchyChanged();
    }

    /**
     * Must copy the current pair into the mOld fields before overwriting them, or the previous
     * values would be lost.
     */
    private void updateVisiblePreferences() {
        mOldFirstVisiblePreference = mFirstVisiblePreference;
        mOldLastVisiblePreference = mLastVisiblePreference;

        Preference firstPreference = null;
        Preference lastPreference = null;

        final int size = getPreferenceCount();
        // Scans forward and stops at the first visible child. For children A (hidden), B, C and D
        // (hidden), firstPreference becomes B.
        for (int i = 0; i < size; i++) {
            Preference preference = getPreference(i);
            if (preference.isVisible()) {
                firstPreference = preference;
                break;
            }
        }
        mFirstVisiblePreference = firstPreference;

        // Scans backward to find the last visible child. In the same example this gives C, and
        // with a single visible child both ends point to the same preference.
        for (int i = getPreferenceCount() - 1; i >= 0; i--) {
            Preference preference = getPreference(i);
            if (preference.isVisible()) {
                lastPreference = preference;
                break;
            }
        }
        mLastVisiblePreference = lastPreference;
    }

    /**
     * 记录并更新首个和末个可见的子偏好选项。
     *
     * @param category HnCardPreferenceCategory
     */
    public static void syncVisiblePreferences(final HnCardPreferenceCategory category) {
        // Static entry point that recomputes the first and last visible children of the given
        // category.
        category.updateVisiblePreferences();
    }
}
