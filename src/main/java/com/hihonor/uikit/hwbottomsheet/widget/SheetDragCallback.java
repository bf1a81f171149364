/*
 * Adapts drag-helper callbacks to the sheet. Only the sheet's drag view can be captured, and only
 * while capture is not blocked. The view is clamped horizontally inside the sheet's padding and
 * vertically between the tops for percent 1 and 0. On release the sheet computes a target top and
 * the helper settles the view there. Once the helper goes idle, the final drag percent is mapped
 * to a sheet state.
 */
package com.hihonor.uikit.hwbottomsheet.widget;

import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import unnamed.CountedFlag;
import unnamed.DragHelper;

/**
 * Drag callback that moves the sheet's drag view and settles it into a sheet state.
 */
public final class SheetDragCallback extends HwViewDragHelper.Callback {

    public final HwBottomSheet mSheet;

    public SheetDragCallback(HwBottomSheet sheet) {
        mSheet = sheet;
    }

    @Override
    public boolean tryCaptureView(View childParam, int pointerIdParam) {
        return !HwBottomSheet.isCaptureBlocked(mSheet) && childParam == HwBottomSheet.getDragView(mSheet);
    }

    @Override
    public void onViewCaptured(View capturedChild, int activePointerId) {
        HwBottomSheet.onDragViewCaptured(mSheet);
    }

    @Override
    public void onViewPositionChanged(View changedView, int left, int topParam, int dx, int dyParam) {
        // The sheet updates its own state from the new top before the redraw is requested.
        HwBottomSheet.onDragViewTopChanged(mSheet, topParam);
        mSheet.invalidate();
    }

    @Override
    public void onViewDragStateChanged(int state) {
        // Acts only once the helper's own dragState is 0. The state argument is not consulted.
        if (HwBottomSheet.getDragHelper(mSheet) == null
            || (HwBottomSheet.getDragHelper(mSheet).dragState != 0)) {
            return;
        }
        HwBottomSheet.setDragging(mSheet, false);
        final float dragPercent = HwBottomSheet.computeDragPercent(mSheet, HwBottomSheet.getDragView(mSheet).getTop());
        HwBottomSheet.setDragPercent(mSheet, dragPercent);
        // Mapping: a percent of 1 or more gives EXPANDED. Exactly 0 gives HIDDEN with an invisible
        // drag view, or COLLAPSED if a minibar is enabled. A negative value is always HIDDEN.
        // Anything in between gives ANCHORED, or EXPANDED without anchoring; for example 0.4 with
        // anchoring gives ANCHORED.
        if (Float.compare(HwBottomSheet.getDragPercent(mSheet), 1f) >= 0) {
            HwBottomSheet.updateSheetState(mSheet, HwBottomSheet.SheetState.EXPANDED);
        } else if (Float.compare(HwBottomSheet.getDragPercent(mSheet), 0f) == 0) {
            if (!mSheet.isEnableMinibar()) {
                HwBottomSheet.updateSheetState(mSheet, HwBottomSheet.SheetState.HIDDEN);
                HwBottomSheet.getDragView(mSheet).setVisibility(View.INVISIBLE);
            } else {
                HwBottomSheet.updateSheetState(mSheet, HwBottomSheet.SheetState.COLLAPSED);
            }
        } else if (Float.compare(HwBottomSheet.getDragPercent(mSheet), 0f) < 0) {
            HwBottomSheet.updateSheetState(mSheet, HwBottomSheet.SheetState.HIDDEN);
            HwBottomSheet.getDragView(mSheet).setVisibility(View.INVISIBLE);
        } else {
            if (mSheet.isEnableAnchor()) {
                HwBottomSheet.updateSheetState(mSheet, HwBottomSheet.SheetState.ANCHORED);
            } else {
                HwBottomSheet.updateSheetState(mSheet, HwBottomSheet.SheetState.EXPANDED);
            }
        }
    }

    @Override
    public int getViewVerticalDragRange(View child) {
        return HwBottomSheet.getVerticalDragRange(mSheet);
    }

    @Override
    public int clampViewPositionHorizontal(View child, int leftParam, int dx) {
        if (child == null) {
            HnLogger.warning("HwBottomSheet", "clampViewPositionHorizontal: Parameter child is null!");
            return leftParam;
        }
        final int paddingLeft = mSheet.getPaddingLeft();
        final int paddingRight = mSheet.getPaddingRight();
        final int minLeft = paddingLeft;
        // Example: a sheet 1080 wide, a child 1000 wide and 20 px padding on each side allow a
        // left from 20 to 60, so 70 is clamped to 60.
        final int maxLeft = mSheet.getWidth() - child.getWidth() - paddingRight;

        int newLeft = leftParam;

        if (newLeft < minLeft) {
            newLeft = minLeft;
        } else if (newLeft >= maxLeft) {
            newLeft = maxLeft;
        }

        return newLeft;
    }

    @Override
    public void onViewReleased(View releasedChild, float xvel, float yvel) {
        if (releasedChild == null) {
            HnLogger.warning("HwBottomSheet", "onViewReleased: Parameter releasedChild is null!");
            return;
        }
        final boolean needClose;
        // The y velocity is negated, so an upward fling (negative on screen) reaches
        // computeReleaseTarget as a positive value.
        float velocity = -yvel;
        int targetTop;

        // The result carries the top to settle at in count, and whether the sheet should close in
        // enabled.
        final CountedFlag releaseTarget = HwBottomSheet.computeReleaseTarget(mSheet, velocity);
        if (releaseTarget.enabled) {
            needClose = true;
        } else {
            needClose = false;
        }
        targetTop = releaseTarget.count;
        if (HwBottomSheet.getDragHelper(mSheet) != null) {
            final DragHelper dragHelper = HwBottomSheet.getDragHelper(mSheet);
            final int settleMode = HwBottomSheet.isSettleModeEnabled(mSheet) ? 3 : 0;
            // Settling is only valid inside a release. Outside one, a warning is logged and the
            // view is not moved, but the redraw and the close below still run.
            if (!dragHelper.releaseInProgress) {
                HnLogger.warning("HwViewDragHelper",
                    "Cannot settleCapturedViewAt outside of a call to Callback#onViewReleased");
            } else {
                dragHelper.velocityTracker.getXVelocity(dragHelper.activePointerId);
                // The view keeps its current left and settles vertically toward targetTop, using
                // the tracker's y velocity for the active pointer.
                dragHelper.settleCapturedView(releasedChild.getLeft(), targetTop,
                    (int) dragHelper.velocityTracker.getYVelocity(dragHelper.activePointerId), settleMode);
            }
        }
        mSheet.invalidate();
        // Closing starts only after the settle has been started, so both happen in the same
        // release.
        if (needClose) {
            HwBottomSheet.closeSheet(mSheet);
        }
    }

    @Override
    public int clampViewPositionVertical(View child, int topParam, int dy) {
        // The allowed top runs from the top at percent 1 up to the top at percent 0. Example: with
        // tops of 200 and 1500, a top of 100 becomes 200 and 1600 becomes 1500. If the range were
        // inverted, the second check would win.
        final int expandTop = HwBottomSheet.getTopForPercent(mSheet, 0f);
        final int closeTop = HwBottomSheet.getTopForPercent(mSheet, 1f);
        int newTop = topParam;
        if (topParam < closeTop) {
            newTop = closeTop;
        }
        if (newTop > expandTop) {
            newTop = expandTop;
        }
        return newTop;
    }

}
