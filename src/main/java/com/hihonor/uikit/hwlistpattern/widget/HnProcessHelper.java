/*
 * Decides when a list item switches between horizontal and vertical arrangement and applies the
 * switch. It keeps the current arrangement in afterMove and the last multiline result in
 * multiLineState. It reaches the layout through an HnOnMoveCallback and the per-pattern rules
 * through an HnConstraintLayoutParamsManager; both must be set, via the Builder and then
 * setCallback, before its process methods do anything. onSafePaddingChangedProcess refreshes
 * multiline state and safe spacing. onMoveProcess then flips the arrangement when width and
 * content call for it.
 */
package com.hihonor.uikit.hwlistpattern.widget;

import com.hihonor.uikit.hwlistpattern.R;

public class HnProcessHelper {
    private boolean afterMove = false;

    private boolean multiLineState = false;

    private HnConstraintLayoutParamsManager layoutParamsManager;

    private HnOnMoveCallback callback;

    /**
     * setLayoutParamsManager.
     *
     * @param processHelper the process helper
     * @param layoutParamsManager the layout params manager
     * @return layout params manager layout params manager
     */
    public static HnConstraintLayoutParamsManager setLayoutParamsManager(HnProcessHelper processHelper,
            HnConstraintLayoutParamsManager layoutParamsManager) {
        // Static so the Builder can assign the private field. It returns the same manager it
        // receives.
        processHelper.layoutParamsManager = layoutParamsManager;
        return layoutParamsManager;
    }

    private int getSafePaddingSize() {
        // A dimension resource id, resolved to pixels by whichever method receives it.
        return R.dimen.hwlistpattern_item_margin_10;
    }

    private void applySafePadding() {
        // Pattern eight gets child margins, and afterMove decides which child takes the bottom
        // margin. Other patterns get container padding.
        if (layoutParamsManager.enableSafePadding()) {
            callback.adjustSafePadding(getSafePaddingSize());
        } else {
            layoutParamsManager.adjustSafeMargin(afterMove, getSafePaddingSize());
        }
    }

    /**
     * isAfterMove.
     *
     * @return true false
     */
    public boolean isAfterMove() {
        return afterMove;
    }

    /**
     * onMoveProcess.
     */
    public void onMoveProcess() {
        if (callback == null || layoutParamsManager == null) {
            return;
        }
        boolean underWidthThreshold = callback.underWidthThreshold();
        // The item goes vertical only under the width threshold and when the pattern is button
        // style or some text wraps. For example, a narrow, single-line, non-button item stays
        // horizontal.
        boolean isVertical =
                underWidthThreshold
                        && (layoutParamsManager.isButtonStyle() || multiLineState);
        // Work happens only on an actual change. The min height follows the new line count, then
        // the constraints update, then spacing, which for pattern eight depends on the new
        // afterMove.
        if (isVertical != this.afterMove) {
            afterMove = !afterMove;
            this.callback.adjustMinHeight(layoutParamsManager.getTextLineCount(afterMove));
            layoutParamsManager.adjustConstraints(afterMove);
            applySafePadding();
        }
        // Called on every move process; the layout ignores it unless a width-threshold crossing
        // was flagged.
        this.callback.adjustIconTextSpace(underWidthThreshold);
    }

    /**
     * onSafePaddingChangedProcess.
     */
    public void onSafePaddingChangedProcess() {
        if (callback == null || layoutParamsManager == null) {
            return;
        }
        boolean isMultiLinesText = callback.containsMultiLinesText();
        // isWindowHeightChanged is evaluated first, so its cached height updates on every call.
        // Spacing is reapplied when the display height crosses its threshold or the multiline
        // state flips.
        if (callback.isWindowHeightChanged() || this.multiLineState != isMultiLinesText) {
            this.multiLineState = isMultiLinesText;
            applySafePadding();
        }
    }

    /**
     * setCallback.
     *
     * @param callback the callback
     * @param constraintHelper the constraint helper
     */
    public void setCallback(HnOnMoveCallback callback, HnConstraintHelper constraintHelper) {
        this.callback = callback;
        // Without a manager, only the callback is stored.
        if (layoutParamsManager != null) {
            layoutParamsManager.setConstraintHelper(constraintHelper);
        }
    }

    /**
     * setHideLeftIcon.
     *
     * @param isHide the is hide?
     * @return true false
     */
    public boolean setHideLeftIcon(boolean isHide) {
        // Returns false when there is no manager or the flag is unchanged.
        return layoutParamsManager != null && layoutParamsManager.setHideLeftIcon(isHide);
    }

    /**
     * Builder.
     */
    public static class Builder {
        /**
         * Each Builder wraps one instance, and build returns that same object on every call.
         */
        private final HnProcessHelper processHelper = new HnProcessHelper();

        /**
         * build.
         *
         * @return hn process helper
         */
        public HnProcessHelper build() {
            return processHelper;
        }

        /**
         * HnConstraintLayoutParamsManager.
         *
         * @param layoutParamsManager the constraints manager
         * @return builder builder
         */
        public Builder constraintsManager(HnConstraintLayoutParamsManager layoutParamsManager) {
            HnProcessHelper.setLayoutParamsManager(processHelper, layoutParamsManager);
            return this;
        }
    }
}
