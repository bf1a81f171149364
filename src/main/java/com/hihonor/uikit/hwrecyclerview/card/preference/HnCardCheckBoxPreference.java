/*
 * Builds a CheckBoxPreference that also carries card layout data: a card type, a group spacer
 * type, and divider start and end padding. Every constructor ends in the four-argument one. That
 * constructor hands the base class a context from HwWidgetCompat.wrapContext, reads the
 * HwCardPreference attributes and stores them in a CardDelegate. The HnPreferenceCardCallBack
 * getters read back from that delegate. Each setter writes to the delegate and then calls
 * notifyChanged so the shown row is bound again.
 */
package com.hihonor.uikit.hwrecyclerview.card.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.preference.CheckBoxPreference;

import com.hihonor.uikit.hwrecyclerview.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;

import unnamed.CardDelegate;

/**
 * 可以用作复选框的两态首选项的实现。
 */
public class HnCardCheckBoxPreference extends CheckBoxPreference
    implements HnPreferenceCardCallBack {
    
    private static final String TAG = "HnCardCheckBoxPreference";
    
    /**
     * Holds the card type and divider padding. It is assigned only at the end of the four-argument
     * constructor, so every getter and setter depends on construction having finished.
     */
    private CardDelegate cardDelegate;

    /**
     * 带上下文的构造方法。
     *
     * @param context 上下文
     */
    public HnCardCheckBoxPreference(Context context) {
        this(context, null);
    }

    /**
     * 带偏好设置样式属性的构造方法。
     *
     * @param context  上下文
     * @param attrs    属性
     * @param defStyle 样式id
     */
    public HnCardCheckBoxPreference(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, 0);
    }

    /**
     * 带偏好设置样式属性的构造方法。
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public HnCardCheckBoxPreference(Context context, AttributeSet attrs) {
        // Supplies R.attr.hnCardCheckBoxPreferenceStyle as defStyleAttr. For example, new
        // HnCardCheckBoxPreference(context) becomes (context, null), then (context, null, that
        // attr), and finally (context, null, that attr, 0).
        this(context, attrs, R.attr.hnCardCheckBoxPreferenceStyle);
    }

    /**
     * 自定义偏好设置样式属性的构造方法。
     *
     * @param context      上下文
     * @param attrs        属性
     * @param defStyleAttr 样式id
     * @param defStyleRes  样式Res
     */
    public HnCardCheckBoxPreference(Context context, AttributeSet attrs, int defStyleAttr,
        int defStyleRes) {
        
        // Only the base class receives the wrapped context. The card attributes below are read
        // from the caller's own context.
        super(themedContext(context, defStyleAttr), attrs, defStyleAttr, defStyleRes);
        // load attributes from -- attr.cardType, attr.dividerPaddingStart , attr.dividerPaddingEnd
        Context cardContext = context;
        // A value is taken from attrs first, then from the theme entry named by defStyleAttr, and
        // last from the defStyleRes style.
        TypedArray ta = cardContext.obtainStyledAttributes(attrs,
            R.styleable.HwCardPreference, defStyleAttr, defStyleRes);
        // Gives -1 when none of those sources sets hnCardType. The spacer type falls back to 0 and
        // both paddings fall back to -1.
        int cardType = ta.getInt(R.styleable.HwCardPreference_hnCardType,
            -1);
        int groupSpacerType = ta.getInt(R.styleable.HwCardPreference_hnCardGroupSpacerType,
            0);
        int startPadding = ta.getDimensionPixelSize(
            R.styleable.HwCardPreference_hnDividerPaddingStart, -1);
        int endPadding = ta.getDimensionPixelSize(
            R.styleable.HwCardPreference_hnDividerPaddingEnd, -1);
        // Must come after the last read, because a recycled TypedArray may not be read again.
        ta.recycle();
        cardDelegate = new CardDelegate(this, cardType, groupSpacerType, startPadding, endPadding);
    }

    private static Context themedContext(Context context, int defStyleAttr) {
        return HwWidgetCompat.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnCardCheckBoxPreference);
    }

    @Override
    public final int getCardType() {
        return cardDelegate.getCardType();
    }
    
    /**
     * 设置偏好卡片样式。
     * <p>
     * 在运行时调用时将会引起UI的重绘。
     *
     * @param cardType 偏好卡片类型
     */
    public void setCardType(int cardType) {
        cardDelegate.setCardType(cardType);
        // Without this call the new type is stored, but the displayed view keeps the old look
        // until it is bound again for some other reason.
        notifyChanged();
    }

    @Override
    public final int getDividerPaddingEnd() {
        // Reads the delegate's field directly, while getCardType goes through a delegate method.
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
        // Returns the card type, so for this preference the group type and the card type are
        // always the same value.
        return cardDelegate.getCardType();
    }
}
