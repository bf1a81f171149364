/*
 * Runs when a gesture session ends and forwards that end to the home gesture animator of the top
 * activity, at most once per session id. GestureDispatcher.lastEndSession is shared state across
 * runs. A repeat of the last session id is dropped, and the animator is called only when its
 * startId matches the session.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class GestureEndTask implements Runnable {
    public final String $session;
    public final int $type;
    public final boolean $cancelled;

    public GestureEndTask(String str, int i, boolean z) {
        this.$session = str;
        this.$type = i;
        this.$cancelled = z;
    }

    @Override
    public final void run() {
        String session = this.$session;
        int i = this.$type;
        boolean z = this.$cancelled;
        Intrinsics.checkNotNullParameter(session, "$session");
        LogUtils.INSTANCE.i("GestureDispatcherV3", StringFormat.concat("end:", GestureDispatcher.lastEndSession, " ", session));
        // A duplicate end is dropped: if session "A" ends twice in a row, the second run only logs
        // and returns.
        if (Intrinsics.areEqual(GestureDispatcher.lastEndSession, session)) {
            return;
        }
        // Recorded before the animator check, so the session counts as ended even when no animator
        // matches.
        GestureDispatcher.lastEndSession = session;
        GestureDispatcher gestureDispatcher = GestureDispatcher.INSTANCE;
        CopyOnWriteArrayList activities = ActivityStack.activities;
        HomeGestureAnimator homeGestureAnimatorGetGestureTarget = GestureDispatcher.getGestureAnimator(ActivityStack.getTopActivity());
        // False when there is no animator, because a null startId never equals the session, which
        // was checked non-null above.
        if (Intrinsics.areEqual(homeGestureAnimatorGetGestureTarget != null ? homeGestureAnimatorGetGestureTarget.startId : null, session)) {
            homeGestureAnimatorGetGestureTarget.onGestureServiceEnd(i, z);
        }
    }
}
