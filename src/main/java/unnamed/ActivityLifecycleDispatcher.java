/*
 * Bridges the host's platform lifecycle callbacks to the ActivityLifecycle2 objects in its
 * callbacks collection, and manages two bus observers for the host. Post-create registers one
 * observer on each of two LiveEventBus channels with observeForever, stores both on the host, then
 * runs restoreInstanceState on every callback. Destroy removes those observers and calls onDestroy
 * on each callback, and post-destroy unregisters this dispatcher. The removal relies on
 * post-create having stored the observers; if it never ran, the slots stay null and nothing is
 * removed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityLifecycleDispatcher implements Application.ActivityLifecycleCallbacks {

    /**
     * Owner of the callbacks collection and of the two observer slots this dispatcher fills and
     * clears.
     */
    public final LifeEventActivity host;

    public ActivityLifecycleDispatcher(LifeEventActivity lifeEventActivity) {
        this.host = lifeEventActivity;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifeEventActivity host = this.host;
        // observeForever ties the observer to no lifecycle, so it stays on the bus until removed
        // here; the null check covers a destroy with no earlier post-create.
        LifecycleStateObserver closeDialogsObserver = host.primaryDelegate;
        if (closeDialogsObserver != null) {
            LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS", Object.class).removeObserver(closeDialogsObserver);
        }
        LifecycleStateObserver recentAppsObserver = host.secondaryDelegate;
        if (recentAppsObserver != null) {
            LiveEventBus.INSTANCE.get("homekey_recentapps", Object.class).removeObserver(recentAppsObserver);
        }
        // Runs after both observers are removed, so these observers get no further bus events
        // while callbacks tear down.
        Iterator it = host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onDestroy();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Each forwarding method iterates host.callbacks directly and uses the activity argument
        // only for the null check.
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onPause();
        }
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LifeEventActivity host = this.host;
        // The second argument, 0 or 1, is the only difference between the two observers; each is
        // saved on the host right after registering so onActivityDestroyed removes that same
        // instance.
        LifecycleStateObserver listener = new LifecycleStateObserver(host, 0);
        LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS", Object.class).observeForever(listener);
        host.primaryDelegate = listener;
        LifecycleStateObserver listener2 = new LifecycleStateObserver(host, 1);
        LiveEventBus.INSTANCE.get("homekey_recentapps", Object.class).observeForever(listener2);
        host.secondaryDelegate = listener2;
        // Holds callbacks already restored; e.g. with [A, B] where A's restore adds C, pass one
        // restores A and B, pass two restores only C, and pass three finds nothing and returns.
        Set<ActivityLifecycle2> set = new LinkedHashSet<>();
        // Repeats until no callback is left unrestored, so callbacks added during a pass are handled too
        while (true) {
            ArrayList<ActivityLifecycle2> arrayList = new ArrayList<>();
            // Iterates a copy, so callbacks added by restoreInstanceState don't disturb this pass.
            for (Object next : new ArrayList<>(host.callbacks)) {
                if (!set.contains((ActivityLifecycle2) next)) {
                    arrayList.add((ActivityLifecycle2) next);
                }
            }
            if (arrayList.isEmpty()) {
                return;
            }
            for (ActivityLifecycle2 lifecycle : arrayList) {
                // bundle is passed on as received and is null when the activity starts with no
                // saved state.
                lifecycle.restoreInstanceState(bundle);
                set.add(lifecycle);
            }
            LogUtils logUtils = LogUtils.INSTANCE;
            arrayList.size();
        }
    }

    @Override
    public void onActivityPostDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Runs after onActivityDestroyed, so every callback has had onDestroy before this
        // dispatcher stops receiving events.
        this.host.unregisterActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onLowMemory();
        }
    }

    @Override
    public void onActivityPreStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onUserLeaveHint();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onResume();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // outState is required non-null and handed unchanged to each callback.
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onPostCreate(bundle);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onStart();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator it = this.host.callbacks.iterator();
        while (it.hasNext()) {
            ((ActivityLifecycle2) it.next()).onStop();
        }
    }
}
