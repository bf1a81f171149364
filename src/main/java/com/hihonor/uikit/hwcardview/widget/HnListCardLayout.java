/*
 * A LinearLayout styled as one piece of a list card. The constructor wraps the context in the
 * widget theme and reads the divider insets, card type and style type from attributes. If the
 * background is a LayerDrawable, it insets the divider layer and keeps the card_background layer.
 * It also loads the padding and minimum-height dimensions. setCardType later swaps the background
 * for the type and style, and sets the vertical padding and minimum height so that TOP, MIDDLE and
 * BOTTOM pieces stack into one card.
 */
package com.hihonor.uikit.hwcardview.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwcardview.R;
import com.hihonor.uikit.hwresources.utils.HwWidgetCompat;
import com.hihonor.uikit.hwresources.utils.HwWidgetInstantiator;

/**
 * HnListCardLayout
 *
 * <p>A LinearLayout whose card background, padding and minimum height follow its card type.
 *
 */
public class HnListCardLayout extends LinearLayout {
    /**
     * Card background contains whole corners.
     */
    public static final int CARD_SINGLE = 0;

    /**
     * Card background, only have top corners.
     */
    public static final int CARD_TOP = 1;

    /**
     * Card background for a middle item.
     */
    public static final int CARD_MIDDLE = 2;

    /**
     * Card background, only have bottom corners.
     */
    public static final int CARD_BOTTOM = 3;

    private static final String TAG = "HnListCardLayout";

    /**
     * Default for the divider insets when the attribute is absent; the insets are applied only
     * when both are 0 or more.
     */
    private static final int UNSET_VALUE = -1;

    private static final int STYLE_NORMAL = 0;

    private static final int STYLE_DARK = 1;

    private static final int STYLE_TRANSLUCENT = 2;

    private static final int DEFAULT_STYLE = STYLE_DARK;

    /**
     * The card_background layer of the constructor's background. It stays null unless that
     * background is a LayerDrawable holding a GradientDrawable layer, and setCardType does nothing
     * while it is null.
     */
    private GradientDrawable backgroundDrawable;

    private int dividerPaddingStart;

    private int dividerPaddingEnd;

    /**
     * Current type, first taken from the hnCardLayoutType attribute, with CARD_SINGLE as the
     * default.
     */
    private int cardType;

    /**
     * Chooses the dark, translucent or normal drawable variant; the default is STYLE_NORMAL when
     * the attribute is absent.
     */
    private int styleType;

    /**
     * Applied only at the card's outer edges: top for SINGLE and TOP, bottom for SINGLE and
     * BOTTOM.
     */
    private int paddingTop;

    private int paddingBottom;

    /**
     * Applied only to CARD_SINGLE; every other type resets the minimum height to 0.
     */
    private int singleCardMinHeight;

    /**
     * Constructor.
     *
     * @param context Context
     */
    public HnListCardLayout(Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs AttributeSet
     */
    public HnListCardLayout(Context context, AttributeSet attrs) {
        // Inflated views default to the hnListCardLayoutStyle theme attribute.
        this(context, attrs, R.attr.hnListCardLayoutStyle);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     */
    public HnListCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Constructor.
     *
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyleAttr int
     * @param defStyleRes int
     */
    public HnListCardLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The context is wrapped inside the super call, since super must come first. Attributes
        // are then read from super.getContext() so the wrapped theme applies.
        super(wrapWithTheme(context, defStyleAttr), attrs, defStyleAttr, defStyleRes);
        initAttributes(super.getContext(), attrs, defStyleAttr);
    }

    private static Context wrapWithTheme(Context context, int defStyleAttr) {
        return HwWidgetCompat.wrapContext(context, defStyleAttr, R.style.Theme_Magic_HnListCardLayout);
    }

    /**
     * Creates an instance of the class matching the current device.
     *
     * @param context Context
     * @return HnListCardLayout
     */
    public static HnListCardLayout instantiate(Context context) {
        // Builds the class chosen for the current device type; it returns null if the result is
        // not a HnListCardLayout.
        final Object instance = HwWidgetInstantiator.instantiate(context,
            HwWidgetInstantiator.getDeviceClassName(context, HnListCardLayout.class,
                HwWidgetInstantiator.getCurrentType(context, 1, 1)),
            HnListCardLayout.class);
        if (instance instanceof HnListCardLayout) {
            return (HnListCardLayout) instance;
        }
        return null;
    }

    /**
     * For each type, STYLE_DARK picks the dark drawable, STYLE_TRANSLUCENT the translucent one,
     * and anything else the plain one. For example, CARD_MIDDLE with style 2 gives
     * card_layout_middle_background_translucent. An unknown type falls back to the plain single
     * background.
     */
    private int getBackgroundRes(int aCardType) {
        switch (aCardType) {
            case CARD_SINGLE:
                if (styleType == STYLE_DARK) {
                    return R.drawable.card_layout_single_background_dark;
                }
                if (styleType == STYLE_TRANSLUCENT) {
                    return R.drawable.card_layout_single_background_translucent;
                }

                return R.drawable.card_layout_single_background;
            case CARD_TOP:
                if (styleType == STYLE_DARK) {
                    return R.drawable.card_layout_top_background_dark;
                }
                if (styleType == STYLE_TRANSLUCENT) {
                    return R.drawable.card_layout_top_background_translucent;
                }
                return R.drawable.card_layout_top_background;
            case CARD_MIDDLE:
                if (styleType == STYLE_DARK) {
                    return R.drawable.card_layout_middle_background_dark;
                }
                if (styleType == STYLE_TRANSLUCENT) {
                    return R.drawable.card_layout_middle_background_translucent;
                }
                return R.drawable.card_layout_middle_background;
            case CARD_BOTTOM:
                if (styleType == STYLE_DARK) {
                    return R.drawable.card_layout_bottom_background_dark;
                }
                if (styleType == STYLE_TRANSLUCENT) {
                    return R.drawable.card_layout_bottom_background_translucent;
                }
                return R.drawable.card_layout_bottom_background;
            default:
                return R.drawable.card_layout_single_background;
        }
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        // A view built in code without attrs skips everything below. Its type stays CARD_SINGLE,
        // its paddings and minimum height stay 0, and backgroundDrawable stays null, so
        // setCardType always returns early.
        if (attrs == null || getResources() == null) {
            HnLogger.error(TAG, "Attrs or resources is null");
            return;
        }
        // Theme_Magic_HnListCardLayout supplies values when neither the attrs nor the style
        // attribute set them.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.HnListCardLayout, defStyleAttr,
            R.style.Theme_Magic_HnListCardLayout);

        dividerPaddingStart = typedArray
            .getDimensionPixelSize(R.styleable.HnListCardLayout_hnDividerPaddingStart, UNSET_VALUE);
        dividerPaddingEnd = typedArray
            .getDimensionPixelSize(R.styleable.HnListCardLayout_hnDividerPaddingEnd, UNSET_VALUE);
        cardType = typedArray.getInt(R.styleable.HnListCardLayout_hnCardLayoutType, CARD_SINGLE);
        styleType = typedArray.getInt(R.styleable.HnListCardLayout_hnStyleType, STYLE_NORMAL);
        HnLogger.info(TAG, "mCardType = " + cardType
            + " mDividerPaddingStart = " + dividerPaddingStart
            + " mDividerPaddingEnd = " + dividerPaddingEnd);
        // The array is recycled only after every value has been read, since it cannot be used
        // afterwards.
        typedArray.recycle();

        // At this point the background is the one set by the style or layout attributes.
        Drawable tempBackground = getBackground();
        if (tempBackground instanceof LayerDrawable) {
            final LayerDrawable layerDrawable = (LayerDrawable) tempBackground;
            final int index = layerDrawable.findIndexByLayerId(R.id.card_divider);
            // The divider is inset only if the background has a card_divider layer and both insets
            // were given.
            if (index >= 0 && dividerPaddingStart >= 0 && dividerPaddingEnd >= 0) {
                layerDrawable.setLayerInsetStart(index, dividerPaddingStart);
                layerDrawable.setLayerInsetEnd(index, dividerPaddingEnd);
            }
            final Drawable drawable = layerDrawable.findDrawableByLayerId(R.id.card_background);
            if (drawable instanceof GradientDrawable) {
                backgroundDrawable = (GradientDrawable) drawable;
            }
        }
        // These dimensions are loaded whatever the background is, so setCardType can use them
        // later.
        paddingTop = getResources().getDimensionPixelSize(R.dimen.magic_dimens_listcard_padding_top);
        paddingBottom = getResources().getDimensionPixelSize(R.dimen.magic_dimens_listcard_padding_bottom);
        singleCardMinHeight = getResources().getDimensionPixelSize(R.dimen.hnlistcardlayout_single_card_min_height);

    }

    /**
     * Get card type.
     *
     * @return CARD_SINGLE,CARD_TOP,CARD_MIDDLE,CARD_BOTTOM
     */
    public int getCardType() {
        return cardType;
    }

    /**
     * get the widget name
     *
     * @return the widget name
     */
    public String getHonorWidgetName() {
        return HnListCardLayout.class.getName();
    }

    /**
     * Set card type.
     *
     * @param type CARD_SINGLE,CARD_TOP,CARD_MIDDLE,CARD_BOTTOM
     */
    public void setCardType(int type) {
        // Rejects an unchanged type, a type outside 0 to 3, and a layout without a
        // GradientDrawable background layer. Each is logged as a warning and nothing changes.
        if (type == cardType || backgroundDrawable == null || type < CARD_SINGLE || type > CARD_BOTTOM) {
            HnLogger.warning(TAG, "Set card type meaningless. target type = " + type
                + " current type = " + cardType);
            return;
        }

        // Horizontal padding is kept in every case; only the top and bottom padding change.
        // Stacking TOP, MIDDLE and BOTTOM pieces puts padding only at the card's outer top and
        // bottom.
        switch (type) {
            case CARD_SINGLE:
                setPaddingRelative(getPaddingStart(), paddingTop, getPaddingEnd(), paddingBottom);
                // The new resource replaces the whole background. The divider insets and
                // backgroundDrawable set in initAttributes are not recomputed here.
                setBackgroundResource(getBackgroundRes(type));
                setMinimumHeight(singleCardMinHeight);
                break;
            case CARD_TOP:
                setPaddingRelative(getPaddingStart(), paddingTop, getPaddingEnd(), 0);
                setBackgroundResource(getBackgroundRes(type));
                setMinimumHeight(0);
                break;
            case CARD_MIDDLE:
                setPaddingRelative(getPaddingStart(), 0, getPaddingEnd(), 0);
                setBackgroundResource(getBackgroundRes(type));
                setMinimumHeight(0);
                break;
            case CARD_BOTTOM:
                setPaddingRelative(getPaddingStart(), 0, getPaddingEnd(), paddingBottom);
                setBackgroundResource(getBackgroundRes(type));
                setMinimumHeight(0);
                break;
            default:
                break;
        }

        // The type is recorded only after a successful switch, so getCardType never reports a type
        // that was rejected.
        cardType = type;
        invalidate();
    }
}
