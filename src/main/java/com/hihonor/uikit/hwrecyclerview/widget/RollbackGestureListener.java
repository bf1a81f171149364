/*
 * Counts vertical flings for the rollback rule detector. Every gesture callback returns false, so
 * none of them consumes an event, and only onFling does any work. It cancels the detector's
 * pending message 1 and counts the fling if it qualifies. When rollback is enabled and the list is
 * at the top, it posts the rollback event. It then schedules message 1 again one second later.
 */
package com.hihonor.uikit.hwrecyclerview.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

/**
 * Rollback Gesture Listener.
 *
 */
public final class RollbackGestureListener implements GestureDetector.OnGestureListener {
    /**
     * HwRollBackRuleDetector object handles Fling events.
     */
    public final HwRollbackRuleDetector rollbackRuleDetector;

    /**
     * RollbackGestureListener constructor
     *
     * @param detector HwRollBackRuleDetector object
     */
    public RollbackGestureListener(HwRollbackRuleDetector detector) {
        this.rollbackRuleDetector = detector;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        HwRollbackRuleDetector.getHandler(rollbackRuleDetector).removeMessages(1);
        // A fling counts only when the finger moves down the screen (end Y greater than start Y)
        // and faster vertically than horizontally. For example, 300 horizontal with 1200 vertical
        // passes; anything else resets the count to 0.
        if (e1 == null || e2 == null || e1.getY() >= e2.getY() || Math.abs(velocityY) <= Math.abs(velocityX)) {
            HwRollbackRuleDetector.setScrollCount(rollbackRuleDetector, 0);
            return false;
        }
        HwRollbackRuleDetector.recordFlingEvent(rollbackRuleDetector);
        HwRollbackRuleDetector.incrementScrollCount(rollbackRuleDetector);
        HnLogger.debug(HwRollbackRuleDetector.getTag(),
                "getScrollY = " + HwRollbackRuleDetector.getScrollYDistanceListener(rollbackRuleDetector).getScrollYDistance()
                        + ", mScrollCount = " + HwRollbackRuleDetector.getScrollCount(rollbackRuleDetector));
        if (HwRollbackRuleDetector.isRollbackEnabled(rollbackRuleDetector)
                && HwRollbackRuleDetector.isScrollAtTop(rollbackRuleDetector)) {
            // The count starts again from 0 once the rollback event is posted.
            HwRollbackRuleDetector.setScrollCount(rollbackRuleDetector, 0);
            rollbackRuleDetector.postEvent("com.hihonor.control.intent.action.RollBackEvent");
            HnLogger.debug(HwRollbackRuleDetector.getTag(),
                    "executeEvent : ROLLBACK_EVENT");
        }
        // Message 1 is scheduled again only after a counted fling; the removal above means it
        // fires only if no fling arrives within 1000 ms.
        HwRollbackRuleDetector.getHandler(rollbackRuleDetector)
                .sendEmptyMessageDelayed(1, 1000L);
        return false;
    }
}
