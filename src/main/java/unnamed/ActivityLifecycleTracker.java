/*
 * Tracks activity lifecycle events to keep ActivityStack's shared lists current. Creation adds an
 * activity to ActivityStack.activities and destruction removes it. Start and stop add to and
 * remove from ActivityStack.foregroundActivities and move a running started counter. Stopping the
 * activity whose simple class name is HomeActivity clears AppContextHolder2.isColdLaunch, and
 * every stop clears ActivityStack.activityRef. The single INSTANCE serves as the callbacks object,
 * and all tracked state sits in static fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hihonor.search.utils.LogUtils;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final ActivityLifecycleTracker INSTANCE = new ActivityLifecycleTracker();
    /**
     * Copy-on-write, so onActivityDestroyed can iterate it while other threads add or remove
     * entries without a ConcurrentModificationException.
     */
    public static final CopyOnWriteArrayList startedActivities = new CopyOnWriteArrayList<>();
    /**
     * Incremented on each start and decremented on each stop, so it counts activities between
     * onStart and onStop. For example, starting A, starting B and stopping A leaves 1.
     */
    public static int startedCount;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CopyOnWriteArrayList activities = ActivityStack.activities;
        LogUtils.INSTANCE.i("LocalActivityManager", "addActivity %s", activity);
        // The list accepts duplicates, so it relies on onActivityCreated firing once per instance.
        // The matching removal is in onActivityDestroyed.
        ActivityStack.activities.add(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        CopyOnWriteArrayList activities = ActivityStack.activities;
        LogUtils.INSTANCE.i("LocalActivityManager", "removeActivity %s", activity);
        // asMutableCollection only casts the list to a mutable view. remove then drops the first
        // entry equal to this activity.
        TypeIntrinsics.asMutableCollection(ActivityStack.activities).remove(activity);
        Iterator iterator = startedActivities.iterator();
        // Any registered entry fails here; none is expected.
        if (iterator.hasNext()) {
            Intrinsics.checkNotNull(iterator.next());
            throw null;
        }
    }

    /**
     * Paused, resumed and save-state events only null-check their arguments and change no tracked
     * state.
     */
    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(final Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        startedCount++;
        CopyOnWriteArrayList activities = ActivityStack.activities;
        LogUtils.INSTANCE.i("LocalActivityManager", "addStartedActivity %s", activity);
        ActivityStack.foregroundActivities.add(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        String simpleName = activity.getClass().getSimpleName();
        // Matched by simple class name only, so a class named HomeActivity in any package matches.
        // Nothing here sets isColdLaunch back to true.
        if (simpleName.equals("HomeActivity")) {
            AppContextHolder2.isColdLaunch = false;
        }
        LogUtils.INSTANCE.i("ApplicationLifecycleCal", "isColdLaunch: " + AppContextHolder2.isColdLaunch + "----actName：" + simpleName);
        startedCount--;
        CopyOnWriteArrayList activities = ActivityStack.activities;
        LogUtils.INSTANCE.i("LocalActivityManager", "removeStoppedActivity %s", activity);
        TypeIntrinsics.asMutableCollection(ActivityStack.foregroundActivities).remove(activity);
        // Cleared on every stop, whichever activity stopped. The null check only skips a redundant
        // write.
        if (ActivityStack.activityRef != null) {
            ActivityStack.activityRef = null;
        }
    }
}
