/*
 * Keeps process-wide gesture state in static volatile and atomic fields: the current session, the
 * last ended session, the last end time and a start-posted flag. onGestureEnd reads session, type
 * and time from a Bundle and cancels the pending timeout runnable on the main handler. It skips an
 * end whose session equals lastEndSession. Otherwise it clears the session and start flag, records
 * the time, and posts a GestureEndTask to the main handler. getGestureAnimator finds the gesture
 * animator of the home activity.
 */
package unnamed;

import kotlin.LazyKt;

import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;

import com.hihonor.search.feature.mainpage.life.base.HomeAnimActivity;
import com.hihonor.search.feature.mainpage.presentation.page.HomeActivity;
import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class GestureDispatcher {

    public static final GestureDispatcher INSTANCE = new GestureDispatcher();
    public static final Lazy mainHandlerLazy = LazyKt.lazy(new SwitchedSupplier(6));
    public static volatile String currentSession = "";
    public static volatile String lastEndSession = "";
    public static volatile AtomicLong lastEndTime = new AtomicLong(0);
    public static final AtomicBoolean startPosted = new AtomicBoolean(false);
    public static final AtomicLong lastEndRealtime = new AtomicLong(0);
    public static final Lazy timeoutTask = LazyKt.lazy(new SwitchedSupplier(7));

    /**
     * Returns null unless the activity is a HomeActivity whose animator is set and is a
     * HomeGestureAnimator.
     */
    public static HomeGestureAnimator getGestureAnimator(android.app.Activity activity) {
        HomeGestureAnimator gestureAnimator = null;
        if (activity instanceof HomeActivity) {
            HomeAnimActivity homeAnimActivity = (HomeActivity) activity;
            if (homeAnimActivity.mHomeAnim != null) {
                BaseHomeAnimator homeAnim = homeAnimActivity.getMHomeAnim();
                if (homeAnim instanceof HomeGestureAnimator) {
                    gestureAnimator = (HomeGestureAnimator) homeAnim;
                }
            }
        }
        return gestureAnimator;
    }

    public static Handler getMainHandler() {
        return (Handler) mainHandlerLazy.getValue();
    }

    /**
     * Stores timestamp only when it is newer than the stored end time, unless previousInstance
     * forces it; e.g. stored 100 and timestamp 90 gives false, but with previousInstance true 90
     * is stored. Synchronizing makes the compare and set one step.
     */
    public final boolean tryUpdateTime(long timestamp, boolean previousInstance) {
        synchronized (this) {
            if (lastEndTime.get() >= timestamp && !previousInstance) {
                return false;
            }
            lastEndTime.set(timestamp);
            return true;
        }
    }

    public final void onGestureEnd(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        lastEndRealtime.set(SystemClock.elapsedRealtime());
        // The timeout runnable is removed first so it cannot fire for a gesture that has already
        // ended.
        getMainHandler().removeCallbacks((Runnable) timeoutTask.getValue());
        String string = bundle.getString("session");
        if (string == null) {
            string = "";
        }
        int i5 = bundle.getInt("type");
        long j5 = bundle.getLong("time");
        LogUtils.INSTANCE.i("GestureDispatcherV3",
                new StringBuilder("end type:").append(i5).append(" session:").append(string).append(" mLastEndSession:")
                        .append(lastEndSession).append(" time").append(j5).toString());
        // An end for the same session as lastEndSession is dropped, so repeated end events post
        // only one task.
        if (Intrinsics.areEqual(lastEndSession, string)) {
            return;
        }
        AtomicBoolean atomicBoolean = startPosted;
        // Records whether no move posted the gesture start (startPosted still false); the flag is
        // cleared right after, and the result goes to the posted task, which then sends the start first.
        boolean zCompareAndSet = atomicBoolean.compareAndSet(false, true);
        currentSession = "";
        atomicBoolean.set(false);
        // Passing true stores this end time even when it is older than the stored one.
        tryUpdateTime(j5, true);
        getMainHandler().post(new GestureEndTask(string, i5, zCompareAndSet));
    }
}
