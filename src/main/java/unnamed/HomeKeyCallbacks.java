/*
 * A lifecycle callback that acts just before an activity pauses. It cancels CoroutineLauncher's
 * job and unregisters itself from that activity. If the activity is the top of ActivityStack, is a
 * MultiWindowActivity whose helper is active, and the last home-key time is under 2000 ms old, it
 * clears that time and posts a homekey_recentapps event.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

public final class HomeKeyCallbacks extends ActivityLifecycleAdapter {
    /** The one instance the home-key receiver registers on the top activity and removes again. */
    public static final HomeKeyCallbacks INSTANCE = new HomeKeyCallbacks();

    @Override
    public final void onActivityPrePaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LogUtils utils = LogUtils.INSTANCE;
        activity.toString();
        Job job = CoroutineLauncher.job;
        if (job != null) {
            job.cancel(null);
        }
        // Unregistering here means each registration produces at most one pre-pause call.
        activity.unregisterActivityLifecycleCallbacks(this);
        CopyOnWriteArrayList activities = ActivityStack.activities;
        if (Intrinsics.areEqual(ActivityStack.getTopActivity(), activity)) {
            // For example, a home-key time of 10,000 ms and a pause at 11,500 ms differ by 1,500,
            // which is inside the window, so the event is posted.
            if ((activity instanceof MultiWindowActivity) && ((ActivityCallbackAdapter) ((MultiWindowActivity) activity).helper.getValue()).active && Math.abs(SystemClock.elapsedRealtime() - CoroutineLauncher.lastHomeKeyTime) < 2000) {
                LogUtils.INSTANCE.i("HomeReceiver", "BackToHome swipe up close T1_ ");
                // Resetting to -1 puts later checks outside the window, except within the first
                // two seconds of uptime, so one key press posts at most once.
                CoroutineLauncher.lastHomeKeyTime = -1L;
                LiveEventBus.INSTANCE.get("homekey_recentapps", Object.class).post("homekey_recentapps");
            }
        }
    }
}
