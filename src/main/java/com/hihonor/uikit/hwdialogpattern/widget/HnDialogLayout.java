/*
 * A FrameLayout that reads one integer dialog type from its XML attributes at construction and
 * turns it into top and bottom blank-padding sizes in pixels. Each getter switches on the stored
 * type. It then chooses a short-screen or a normal dimension resource by comparing the display
 * height with a threshold. Any type a getter does not handle returns -1, including the default
 * type 0. The layout itself never applies these values; callers read them through the two getters.
 */
package com.hihonor.uikit.hwdialogpattern.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.hihonor.uikit.hwdialogpattern.R;

public class HnDialogLayout extends FrameLayout {
    private static final int NO_TYPE = -1;
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_TITLE = 1;
    private static final int TYPE_TITLE_WITH_CONTENT = 2;
    private static final int TYPE_TITLE_PADDED = 3;
    private static final int TYPE_TITLE_LARGE = 4;
    private static final int TYPE_CONTENT_8 = 8;
    private static final int TYPE_CONTENT_9 = 9;
    private static final int TYPE_CONTENT_10 = 10;
    private static final int TYPE_NO_BUTTONS = 12;
    /**
     * Set only in readAttributes during construction, and it selects the branch in both padding
     * getters.
     */
    private int dialogType;

    public HnDialogLayout(Context context) {
        // A null attribute set still goes through readAttributes, so dialogType ends as
        // TYPE_DEFAULT unless the theme supplies a value.
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.HnDialogLayout);
        dialogType = typedArray.getInteger(R.styleable.HnDialogLayout_dialogType, TYPE_DEFAULT);
        // Recycling returns the TypedArray to the pool, so it must come after the read; the array
        // cannot be used afterwards.
        typedArray.recycle();
    }

    public HnDialogLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public HnDialogLayout(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        // All three constructors end here, so dialogType is read exactly once per instance.
        readAttributes(context, attributeSet);
    }

    private boolean isShortScreen() {
        // Compares the whole display height, not this view's height, against a dimension
        // threshold. It is checked again on every getter call, so a rotation or resize between
        // calls can change which branch is chosen.
        return getResources().getDisplayMetrics().heightPixels
                < getResources().getDimensionPixelSize(R.dimen.hwdialogpattern_short_display_height);
    }

    /**
     * Get the blank padding at the bottom for the current dialog type.
     *
     * @return Distance in pixel, or -1 if the dialog type has none.
     */
    public int getBlankPaddingBottom() {
        // Despite its name, this local holds the bottom value returned below. The TYPE_CONTENT_8,
        // 9 and 10 types have no case here, so they return -1 for the bottom while
        // getBlankPaddingTop gives them a size.
        int paddingTopBlank;
        switch (dialogType) {
            case TYPE_TITLE:
            case TYPE_TITLE_WITH_CONTENT:
            case TYPE_TITLE_PADDED:
                // The three title types share one pair of dimensions, the same pair
                // getBlankPaddingTop uses for them, so title dialogs get equal top and bottom
                // blank space.
                paddingTopBlank = isShortScreen()
                        ? getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_short_title_vertical_padding)
                        : getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_title_padding_top);
                break;
            case TYPE_TITLE_LARGE:
                paddingTopBlank = isShortScreen()
                        ? getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_short_title_vertical_padding)
                        : getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_title_padding_top_larger);
                break;
            case TYPE_NO_BUTTONS:
                Resources resources = getResources();
                // Unlike the other cases, the no-buttons bottom value ignores screen height. It is
                // the spacer height truncated by getDimensionPixelOffset plus the middle vertical
                // spacing rounded by getDimensionPixelSize.
                paddingTopBlank = resources.getDimensionPixelOffset(R.dimen.hwdialogpattern_textspacernobuttons_height)
                        + resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle);
                break;
            default:
                paddingTopBlank = -1;
                break;
        }
        return paddingTopBlank;
    }

    /**
     * Get the blank padding at the top for the current dialog type.
     *
     * @return Distance in pixel, or -1 if the dialog type has none.
     */
    public int getBlankPaddingTop() {
        int paddingTopBlank;
        switch (dialogType) {
            case TYPE_TITLE:
            case TYPE_TITLE_WITH_CONTENT:
            case TYPE_TITLE_PADDED:
                paddingTopBlank = isShortScreen()
                        ? getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_short_title_vertical_padding)
                        : getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_title_padding_top);
                break;
            case TYPE_TITLE_LARGE:
                paddingTopBlank = isShortScreen()
                        ? getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_short_title_vertical_padding)
                        : getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_title_padding_top_larger);
                break;
            case TYPE_CONTENT_8:
            case TYPE_CONTENT_9:
            case TYPE_CONTENT_10:
                // Content types switch to a smaller space on short screens, and this value exists
                // only for the top.
                paddingTopBlank = isShortScreen()
                        ? getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_short_space)
                        : getResources().getDimensionPixelOffset(R.dimen.hwdialogpattern_content_padding_top);
                break;
            case TYPE_NO_BUTTONS:
                Resources resources = getResources();
                int topPadding = isShortScreen()
                        ? resources.getDimensionPixelOffset(R.dimen.hwdialogpattern_short_space)
                        : resources.getDimensionPixelOffset(R.dimen.hwdialogpattern_content_padding_top);
                // The middle vertical spacing is added to the short-screen-aware content padding,
                // so a no-buttons dialog's top blank exceeds a plain content dialog's by exactly
                // that spacing.
                paddingTopBlank = topPadding + resources.getDimensionPixelSize(R.dimen.magic_dimens_element_vertical_middle);
                break;
            default:
                // -1 is a sentinel, not a size; TYPE_DEFAULT, the attribute default, lands here,
                // so an unconfigured layout reports no top padding.
                paddingTopBlank = -1;
                break;
        }
        return paddingTopBlank;
    }

    public String getHonorWidgetName() {
        // Uses the class literal, so subclasses also report this class's fully qualified name.
        return HnDialogLayout.class.getName();
    }
}
