/*
 * Steps the sheet one state on a tap. From collapsed it goes to anchored if anchoring is enabled,
 * otherwise to expanded. From expanded with anchoring it goes back to anchored. Every other state
 * closes toward collapsed. Taps do nothing while the sheet is disabled, touch-disabled or
 * anchored, and the closing steps also need canCloseOnClick.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.view.View;

/**
 * Click listener that moves the sheet to its next state.
 */
public final class SheetClickListener implements View.OnClickListener {

    public final HwBottomSheet mSheet;

    public SheetClickListener(HwBottomSheet sheet) {
        mSheet = sheet;
    }

    @Override
    public void onClick(View view) {
        if (!mSheet.isEnabled() || !mSheet.isTouchEnabled()) {
            return;
        }

        // An anchored sheet ignores taps altogether, so a tap can never leave the anchored state.
        if (mSheet.getSheetState() == HwBottomSheet.SheetState.ANCHORED) {
            return;
        }
        if (mSheet.getSheetState() == HwBottomSheet.SheetState.COLLAPSED && mSheet.isEnableAnchor()) {
            mSheet.setSheetState(HwBottomSheet.SheetState.ANCHORED);
        } else if (mSheet.getSheetState() == HwBottomSheet.SheetState.COLLAPSED
            && !mSheet.isEnableAnchor()) {
            mSheet.setSheetState(HwBottomSheet.SheetState.EXPANDED);
        } else if (mSheet.getSheetState() == HwBottomSheet.SheetState.EXPANDED
            && mSheet.isEnableAnchor()) {
            if (!HwBottomSheet.canCloseOnClick(mSheet)) {
                return;
            }
            mSheet.setSheetState(HwBottomSheet.SheetState.ANCHORED);
        } else {
            if (!HwBottomSheet.canCloseOnClick(mSheet)) {
                return;
            }
            // With a minibar the sheet is set to COLLAPSED. Otherwise collapse() is called,
            // whether or not slide-close is enabled.
            if (mSheet.isEnableMinibar()) {
                mSheet.setSheetState(HwBottomSheet.SheetState.COLLAPSED);
            } else if (mSheet.isEnableSlideClose()) {
                mSheet.collapse();
            } else {
                mSheet.collapse();
            }
        }
    }
}
