// Stand-in for the device maker's uikit HwRollbackRuleDetector, which no registry serves: watches a list's flings;
// after a run of flings toward the top, each less than a second after the last, while the list is still scrolled
// away from its top, it broadcasts the rollback (back to top) event. Its gesture listener and timeout handler are
// the tree's RollbackGestureListener and RollbackHandler.
package com.hihonor.uikit.hwrecyclerview.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.hihonor.uikit.hnlogger.widget.HnLogger;

import unnamed.RollbackHandler;

public class HwRollbackRuleDetector {
    /** Tells how far the watched list is scrolled from its top, in pixels. */
    public interface RollBackScrollListener {
        int getScrollYDistance();
    }

    private static final String TAG = "HwRollbackRuleDetector";
    /** Flings toward the top in a row that ask for the rollback event. */
    private static final int ROLLBACK_FLING_COUNT = 2;

    private final Context context;
    private final RollBackScrollListener scrollListener;
    private final Handler handler;
    private final GestureDetector gestureDetector;
    private int scrollCount;

    public HwRollbackRuleDetector(Context context, RollBackScrollListener scrollListener) {
        this.context = context;
        this.scrollListener = scrollListener;
        this.handler = new RollbackHandler(this, Looper.getMainLooper());
        this.gestureDetector = new GestureDetector(context, new RollbackGestureListener(this));
    }

    /** Feeds one touch event of the watched list. */
    public void onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
    }

    public void postEvent(String action) {
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }

    public static String a() {
        return TAG;
    }

    public static String getTag() {
        return TAG;
    }

    public static void a(HwRollbackRuleDetector detector, int count) {
        detector.scrollCount = count;
    }

    public static void setScrollCount(HwRollbackRuleDetector detector, int count) {
        detector.scrollCount = count;
    }

    public static int getScrollCount(HwRollbackRuleDetector detector) {
        return detector.scrollCount;
    }

    public static void incrementScrollCount(HwRollbackRuleDetector detector) {
        detector.scrollCount++;
    }

    public static void recordFlingEvent(HwRollbackRuleDetector detector) {
        HnLogger.debug(TAG, "fling toward the top, " + (detector.scrollCount + 1) + " in a row");
    }

    public static Handler getHandler(HwRollbackRuleDetector detector) {
        return detector.handler;
    }

    public static RollBackScrollListener getScrollYDistanceListener(HwRollbackRuleDetector detector) {
        return detector.scrollListener;
    }

    /** Enough flings toward the top came in a row. */
    public static boolean isRollbackEnabled(HwRollbackRuleDetector detector) {
        return detector.scrollCount >= ROLLBACK_FLING_COUNT;
    }

    /** The flings head for the top while the list is still scrolled away from it. */
    public static boolean isScrollAtTop(HwRollbackRuleDetector detector) {
        return detector.scrollListener != null && detector.scrollListener.getScrollYDistance() > 0;
    }
}
