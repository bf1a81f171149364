/*
 * Rewrites the ConstraintLayout constraints of a list item's children so the item can switch
 * between a horizontal arrangement and a vertical, stacked one, with rules chosen by pattern type.
 * The manager is built with a pattern type and a left-icon flag. It then receives an
 * HnConstraintHelper through setConstraintHelper, which also supplies the Context; until that
 * happens, adjustConstraints does nothing. adjustConstraints picks which private update methods
 * run for the pattern. Each of those looks up a child by a ViewHolder id, edits its
 * ConstraintLayout.LayoutParams and reapplies them. The remaining public methods give the caller
 * per-pattern line counts, safe-spacing behaviour and the button-style flag.
 */
package com.hihonor.uikit.hwlistpattern.widget;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hihonor.uikit.hwlistpattern.R;


public class HnConstraintLayoutParamsManager {
    /**
     * Pattern type codes compared against patternType. Their values, not their declaration order,
     * select the constraint updates, line counts and spacing rules below.
     */
    private static final int PATTERN_TYPE_ONE = 1;

    private static final int PATTERN_TYPE_TWO = 2;

    private static final int PATTERN_TYPE_THREE = 3;

    private static final int PATTERN_TYPE_FOUR = 4;

    private static final int PATTERN_TYPE_FIVE = 5;

    private static final int PATTERN_TYPE_EIGHT = 8;

    private static final int PATTERN_TYPE_SIX = 6;

    private static final int PATTERN_TYPE_SEVEN = 7;

    /**
     * One line of text.
     */
    public static final int LINE_COUNT_ONE = 1;

    /**
     * Two lines of text.
     */
    public static final int LINE_COUNT_TWO = 2;

    /**
     * Three lines of text.
     */
    public static final int LINE_COUNT_THREE = 3;

    /**
     * Fixed at construction. A value outside the declared codes falls into the default branches,
     * so no constraints change and getTextLineCount returns 0.
     */
    private final int patternType;

    /**
     * Source of child views, original icon sizes and the Context. It is null until
     * setConstraintHelper is called, and adjustConstraints returns early while it is null.
     */
    private HnConstraintHelper constraintHelper;

    /**
     * When true, the left icon is GONE in the vertical arrangement only. The horizontal
     * arrangement always shows it.
     */
    private boolean hideLeftIcon;

    /**
     * Taken from the helper in setConstraintHelper. Every update method reads resources through
     * it, so it must be set before they run.
     */
    private Context context;

    /**
     * HnConstraintLayoutParamsManager.
     *
     * @param patternType the pattern type
     * @param hideLeftIcon the hide left icon?
     */
    public HnConstraintLayoutParamsManager(int patternType, boolean hideLeftIcon) {
        this.patternType = patternType;
        this.hideLeftIcon = hideLeftIcon;
    }

    /**
     * Used for pattern seven. Vertical stacks the summary above the button and places the button
     * under the summary, aligned to the title's start. Horizontal pins the summary to the parent
     * bottom and puts the button at the parent top and end, right after the title. In these fields
     * 0 refers to the parent, and UNSET removes the constraint.
     */
    private void updateSummaryLayout(boolean isVertical) {
        int id = HnMoveSupportLayout.ViewHolder.SUMMARY_ID;
        View child = constraintHelper.obtainViewById(id);
        if (child != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) child.getLayoutParams();
            // Each edge is switched together with its opposite anchor so the two never apply at
            // once. For example, vertical sets bottomToTop to BUTTON and bottomToBottom to UNSET.
            params.bottomToTop = isVertical ? HnMoveSupportLayout.ViewHolder.BUTTON_ID : ConstraintLayout.LayoutParams.UNSET;
            params.bottomToBottom = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
            child.setLayoutParams(params);
        }

        View button =
                constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.BUTTON_ID);
        if (button != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) button.getLayoutParams();
            params.topToTop = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
            params.startToEnd = isVertical
                    ? ConstraintLayout.LayoutParams.UNSET : HnMoveSupportLayout.ViewHolder.TITLE_ID;
            params.startToStart = isVertical
                    ? HnMoveSupportLayout.ViewHolder.TITLE_ID : ConstraintLayout.LayoutParams.UNSET;
            // The button hangs below the summary, whose id is held in id.
            params.topToBottom = isVertical ? id : ConstraintLayout.LayoutParams.UNSET;
            // Vertical uses no start gap and a padding_m top gap below the summary. Horizontal
            // uses a text_horizontal start gap after the title and no top gap.
            Resources resources = context.getResources();
            params.setMarginStart(isVertical ? 0 : resources.getDimensionPixelSize(R.dimen.magic_dimens_text_horizontal));
            params.topMargin = isVertical ? resources.getDimensionPixelSize(R.dimen.hwlistpattern_padding_m) : 0;
            params.endToEnd = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
            button.setLayoutParams(params);
        }
    }

    /**
     * Pattern five anchors the icon top to TEXT1 in vertical mode, and pattern seven anchors it to
     * TITLE. In horizontal mode both centre the icon between the parent's top and bottom. Other
     * patterns keep their existing vertical anchors.
     */
    private void updateIconLayout(boolean isVertical) {
        Resources resources = context.getResources();
        View leftIcon =
                constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.ICON_ID);
        if (leftIcon != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) leftIcon.getLayoutParams();
            if (patternType == PATTERN_TYPE_FIVE) {
                params.topToTop = isVertical ? HnMoveSupportLayout.ViewHolder.TEXT1_ID : 0;
                params.bottomToBottom = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
            } else if (patternType == PATTERN_TYPE_SEVEN) {
                params.topToTop = isVertical ? HnMoveSupportLayout.ViewHolder.TITLE_ID : 0;
                params.bottomToBottom = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
            }

            // Vertical uses the fixed 24-size dimens. Horizontal restores the width and height
            // captured from the icon's layout params when it was added, so raw values such as
            // WRAP_CONTENT come back unchanged.
            params.width = isVertical
                    ? resources.getDimensionPixelSize(R.dimen.hwlistpattern_item_icon_right_width_24)
                    : constraintHelper.getIconOriginalSize(true);
            params.height = isVertical
                    ? resources.getDimensionPixelSize(R.dimen.hwlistpattern_item_icon_right_height_24)
                    : constraintHelper.getIconOriginalSize(false);

            // The nested ternary means only the vertical arrangement honours hideLeftIcon. For
            // example, isVertical false with hideLeftIcon true still gives VISIBLE.
            leftIcon.setVisibility(isVertical ? hideLeftIcon ? View.GONE : View.VISIBLE : View.VISIBLE);
            leftIcon.setLayoutParams(params);
        }
    }

    /**
     * Moves the right text between a right column and a line under the main text. The right column
     * starts at the guideline, uses end gravity and is anchored to the parent top. The lower line
     * is start-aligned and placed below TITLE, or below TEXT2 for patterns five and eight.
     */
    private void updateRightTextLayout(boolean isVertical) {
        Resources resources = context.getResources();
        View rightTextView =
                constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.RIGHT_TEXT_ID);
        // instanceof also rejects null, so a template without this view is skipped.
        if (rightTextView instanceof TextView) {
            TextView textView = (TextView) rightTextView;
            textView.setGravity(isVertical
                    ? Gravity.START
                    : Gravity.END);

            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) rightTextView.getLayoutParams();
            params.topToTop = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
            // Patterns five and eight have a TEXT1/TEXT2 pair instead of a single title, so the
            // right text aligns to TEXT1 and sits under TEXT2.
            if (patternType == PATTERN_TYPE_FIVE || patternType == PATTERN_TYPE_EIGHT) {
                params.startToStart = isVertical
                        ? HnMoveSupportLayout.ViewHolder.TEXT1_ID
                        : HnMoveSupportLayout.ViewHolder.GUIDELINE_ID;
                params.topToBottom = isVertical ? HnMoveSupportLayout.ViewHolder.TEXT2_ID : ConstraintLayout.LayoutParams.UNSET;
            } else {
                params.startToStart = isVertical
                        ? HnMoveSupportLayout.ViewHolder.TITLE_ID
                        : HnMoveSupportLayout.ViewHolder.GUIDELINE_ID;
                params.topToBottom = isVertical ? HnMoveSupportLayout.ViewHolder.TITLE_ID : ConstraintLayout.LayoutParams.UNSET;
            }

            // Vertical uses a text_vertical top gap and no start gap. Horizontal uses a
            // text_horizontal start gap from the guideline and no top gap.
            params.setMarginStart(isVertical ? 0 : resources.getDimensionPixelSize(R.dimen.magic_dimens_text_horizontal));
            params.topMargin = isVertical ? resources.getDimensionPixelSize(R.dimen.magic_dimens_text_vertical) : 0;
            rightTextView.setLayoutParams(params);
        }

        // The second right text only changes gravity; its constraints are left as they are.
        View rightTextView2 =
                constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.RIGHT_TEXT2_ID);
        if (rightTextView2 instanceof TextView) {
            TextView textView = (TextView) rightTextView2;
            textView.setGravity(isVertical
                    ? Gravity.START
                    : Gravity.END);
        }
    }

    /**
     * Pattern seven: horizontal ends the title at the button's start, and vertical lets it reach
     * the parent end because the button moves below. Other patterns: horizontal ends the title at
     * the guideline and ties its bottom to the parent, while vertical ends it at the right text's
     * end and places it above the right text.
     */
    private void updateTitleLayout(boolean isVertical) {
        View title = constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.TITLE_ID);
        if (title != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) title.getLayoutParams();

            if (patternType == PATTERN_TYPE_SEVEN) {
                params.endToStart = isVertical ? ConstraintLayout.LayoutParams.UNSET : HnMoveSupportLayout.ViewHolder.BUTTON_ID;
                params.endToEnd = isVertical ? 0 : ConstraintLayout.LayoutParams.UNSET;
            } else {
                // Always cleared on this branch, so endToEnd is the only end anchor for these
                // patterns.
                params.endToStart = ConstraintLayout.LayoutParams.UNSET;
                params.endToEnd = isVertical
                        ? HnMoveSupportLayout.ViewHolder.RIGHT_TEXT_ID
                        : HnMoveSupportLayout.ViewHolder.GUIDELINE_ID;
                params.bottomToBottom = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
                params.bottomToTop = isVertical ? HnMoveSupportLayout.ViewHolder.RIGHT_TEXT_ID : ConstraintLayout.LayoutParams.UNSET;
            }

            title.setLayoutParams(params);
        }
    }

    /**
     * TEXT1 reaches the guideline in horizontal mode and the right text's end in vertical mode.
     * TEXT2 rests on the parent bottom in horizontal mode and sits above the right text in
     * vertical mode.
     */
    private void updateTextLayout(boolean isVertical) {
        View text1 = constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.TEXT1_ID);
        if (text1 != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) text1.getLayoutParams();
            params.endToEnd = isVertical
                    ? HnMoveSupportLayout.ViewHolder.RIGHT_TEXT_ID
                    : HnMoveSupportLayout.ViewHolder.GUIDELINE_ID;
            text1.setLayoutParams(params);
        }

        View text2 = constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.TEXT2_ID);
        if (text2 != null) {
            ConstraintLayout.LayoutParams params =
                    (ConstraintLayout.LayoutParams) text2.getLayoutParams();
            params.bottomToTop = isVertical ? HnMoveSupportLayout.ViewHolder.RIGHT_TEXT_ID : ConstraintLayout.LayoutParams.UNSET;
            params.bottomToBottom = isVertical ? ConstraintLayout.LayoutParams.UNSET : 0;
            text2.setLayoutParams(params);
        }
    }

    /**
     * adjustConstraints.
     *
     * @param isVertical the is vertical?
     */
    public void adjustConstraints(boolean isVertical) {
        // With no helper there are no views to look up, so the call is ignored. The helper arrives
        // when the layout attaches.
        if (constraintHelper == null) {
            return;
        }

        // Types 1, 2 and 6 re-anchor the title and right text. Types 3 and 4 add the icon. Type 5
        // handles the icon plus the TEXT1/TEXT2 pair, type 7 the icon, title, summary and button,
        // and type 8 the text pair without the icon. Each update edits only its own children, so
        // the order within a case does not change the result.
        switch (patternType) {
            case PATTERN_TYPE_ONE:
            case PATTERN_TYPE_TWO:
            case PATTERN_TYPE_SIX:
                updateTitleLayout(isVertical);
                updateRightTextLayout(isVertical);
                break;
            case PATTERN_TYPE_THREE:
            case PATTERN_TYPE_FOUR:
                updateIconLayout(isVertical);
                updateTitleLayout(isVertical);
                updateRightTextLayout(isVertical);
                break;
            case PATTERN_TYPE_FIVE:
                updateIconLayout(isVertical);
                updateTextLayout(isVertical);
                updateRightTextLayout(isVertical);
                break;
            case PATTERN_TYPE_SEVEN:
                updateIconLayout(isVertical);
                updateTitleLayout(isVertical);
                updateSummaryLayout(isVertical);
                break;
            case PATTERN_TYPE_EIGHT:
                updateTextLayout(isVertical);
                updateRightTextLayout(isVertical);
                break;
            default:
                break;
        }
    }

    /**
     * adjustSafeMargin.
     *
     * @param isVertical 是否为竖排布局
     * @param safePadding 外间距尺寸
     */
    public void adjustSafeMargin(boolean isVertical, int safePadding) {
        // Only pattern eight uses child margins instead of container padding. safePadding is a
        // dimension resource id, not pixels. The helper must be set, and TEXT1, TEXT2 and the
        // right text must exist.
        if (patternType == PATTERN_TYPE_EIGHT) {
            Resources res = context.getResources();

            View text1View = constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.TEXT1_ID);
            ViewGroup.MarginLayoutParams text1Param =
                    (ViewGroup.MarginLayoutParams) text1View.getLayoutParams();
            // TEXT1 always gets the top margin.
            text1Param.topMargin = res.getDimensionPixelSize(safePadding);
            text1View.setLayoutParams(text1View.getLayoutParams());

            View text2View = constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.TEXT2_ID);
            ViewGroup.MarginLayoutParams text2Param =
                    (ViewGroup.MarginLayoutParams) text2View.getLayoutParams();
            // The bottom margin goes to TEXT2 horizontally. Vertically it goes to the right text
            // instead, because the right text is then the lowest child.
            text2Param.bottomMargin = isVertical ? 0 : res.getDimensionPixelSize(safePadding);
            text2View.setLayoutParams(text2View.getLayoutParams());

            View rightText = constraintHelper.obtainViewById(HnMoveSupportLayout.ViewHolder.RIGHT_TEXT_ID);
            ViewGroup.MarginLayoutParams rightParam =
                    (ViewGroup.MarginLayoutParams) rightText.getLayoutParams();
            rightParam.bottomMargin = isVertical ? res.getDimensionPixelSize(safePadding) : 0;
            rightText.setLayoutParams(rightText.getLayoutParams());
        }
    }

    /**
     * enableSafePadding.
     *
     * @return true false
     */
    public boolean enableSafePadding() {
        // False only for pattern eight, which gets margins through adjustSafeMargin instead.
        return !(patternType == PATTERN_TYPE_EIGHT);
    }

    /**
     * getTextLineCount.
     *
     * @param isVertical the is vertical?
     * @return 获取文字最大行数
     */
    public int getTextLineCount(boolean isVertical) {
        // The count selects the item's minimum height. For example, type 6 gives 3 lines when
        // vertical and 1 when horizontal. Unknown types give 0, which adjustMinHeight ignores.
        switch (patternType) {
            case PATTERN_TYPE_ONE:
            case PATTERN_TYPE_TWO:
            case PATTERN_TYPE_THREE:
            case PATTERN_TYPE_FOUR:
                return isVertical ? LINE_COUNT_TWO : LINE_COUNT_ONE;
            case PATTERN_TYPE_FIVE:
            case PATTERN_TYPE_SEVEN:
            case PATTERN_TYPE_EIGHT:
                return isVertical ? LINE_COUNT_THREE : LINE_COUNT_TWO;
            case PATTERN_TYPE_SIX:
                return isVertical ? LINE_COUNT_THREE : LINE_COUNT_ONE;
            default:
                return 0;
        }
    }

    /**
     * isButtonStyle.
     *
     * @return 是否是按钮样式
     */
    public boolean isButtonStyle() {
        // Button style lets the item go vertical under the width threshold even when no text
        // wraps.
        return patternType == PATTERN_TYPE_SEVEN;
    }

    /**
     * setConstraintHelper.
     *
     * @param constraintHelper the constraint helper
     */
    public void setConstraintHelper(HnConstraintHelper constraintHelper) {
        // Context is refreshed only for a non-null helper. Passing null on detach keeps the old
        // context, while adjustConstraints then returns early.
        this.constraintHelper = constraintHelper;
        if (constraintHelper != null) {
            context = constraintHelper.obtainContext();
        }
    }

    /**
     * setHideLeftIcon.
     *
     * @param isHide the is hide?
     * @return true false
     */
    public boolean setHideLeftIcon(boolean isHide) {
        // Reports whether the flag actually changed, so a repeated value causes no follow-up work.
        if (hideLeftIcon != isHide) {
            hideLeftIcon = isHide;
            return true;
        }
        return false;
    }
}
