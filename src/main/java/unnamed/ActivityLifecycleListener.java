/*
 * Reacts to activity lifecycle events in one of two ways, chosen by mode. With mode 0, only
 * onActivityStarted and onActivityStopped act. Each one calls ApplicationHelper.countActivities()
 * and, when it returns exactly 1, logs and passes the activity's package name to
 * SessionManager2.updateChannelType, with true on start and false on stop. With any other mode,
 * every callback only checks that its activity argument is non-null, throwing if it is null, and
 * then returns.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.hihonor.search.utils.LogUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
    /**
     * Selects the branch taken in every callback: 0 for foreground/background reporting, any other
     * value for the null checks. The field is final, so the branch never changes after
     * construction.
     */
    public final int mode;

    public ActivityLifecycleListener(int i) {
        this.mode = i;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity2, Bundle bundle) {
        switch (mode) {
            case 0:
                return;
            default:
                // Kotlin's parameter check throws when the platform passes null, naming the
                // parameter activity in the failure message.
                Intrinsics.checkNotNullParameter(activity2, "activity");
                LogUtils logUtils = LogUtils.INSTANCE;
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity2) {
        switch (mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(activity2, "activity");
                LogUtils logUtils = LogUtils.INSTANCE;
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity2) {
        switch (mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(activity2, "activity");
                LogUtils logUtils = LogUtils.INSTANCE;
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity2) {
        switch (mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(activity2, "activity");
                LogUtils logUtils = LogUtils.INSTANCE;
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity2, Bundle bundle) {
        switch (mode) {
            case 0:
                return;
            default:
                Intrinsics.checkNotNullParameter(activity2, "activity");
                // This is the only callback that also checks its Bundle, under the name outState;
                // mode 0 skips both checks.
                Intrinsics.checkNotNullParameter(bundle, "outState");
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity2) {
        switch (mode) {
            case 0:
                // A count of exactly 1 is the only one that triggers the report; 0, 2 or more
                // return silently. The activity must be non-null on this path, because
                // getPackageName is called on it without a check.
                if (ApplicationHelper.countActivities() == 1) {
                    String packageName = activity2.getPackageName();
                    Log.i("ApplicationHelper", "onActivityStarted: switch to foreground " + packageName);
                    // true records that the package came to the foreground; onActivityStopped
                    // sends false for the same package.
                    SessionManager2.getInstance().updateChannelType(packageName, true);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity2, "activity");
                LogUtils logUtils = LogUtils.INSTANCE;
                return;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity2) {
        switch (mode) {
            case 0:
                // Uses the same count-equals-1 test as onActivityStarted, so both transitions
                // depend on what countActivities() returns at the moment each callback runs.
                if (ApplicationHelper.countActivities() == 1) {
                    String packageName = activity2.getPackageName();
                    Log.i("ApplicationHelper", "onActivityStopped: switch to background " + packageName);
                    SessionManager2.getInstance().updateChannelType(packageName, false);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(activity2, "activity");
                LogUtils logUtils = LogUtils.INSTANCE;
                return;
        }
    }
}
