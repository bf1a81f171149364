/*
 * Handles a broadcast whose intent carries a "reason" extra. While ReceiverRegistry reports at
 * least one registration, it does three things: a home-key reason is reposted on LiveEventBus, a
 * recent-apps reason restarts the recent-apps monitoring on the current activity, and a second
 * event is posted for every reason. Whatever that count is, home-key, recent-apps and, on devices
 * that report dream support, "dream" reasons are forwarded to reasonCallback. RecentAppsMonitor's
 * static job, callbacks and timestamp are the state shared with the rest of the program.
 */
package com.hihonor.search.base.presentation.receiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.hihonor.search.liveeventbus.LiveEventBus;
import com.hihonor.search.utils.LogUtils;

import unnamed.ActivityTracker;
import unnamed.CancellableJob;
import unnamed.DeviceTypes;
import unnamed.IntentChecker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LaunchedJob;
import unnamed.NoOpReasonCallback;
import unnamed.ReasonCallback;
import unnamed.ReceiverRegistry;
import unnamed.RecentAppsLifecycleCallbacks;
import unnamed.RecentAppsMonitor;
import unnamed.RecentAppsTask;

public final class HomeReceiver$registerHomeReceiver$2 extends BroadcastReceiver {

    /**
     * Fixed to the no-op instance. It is the only receiver of the reason forwarded at the end of
     * onReceive.
     */
    public final ReasonCallback reasonCallback = NoOpReasonCallback.INSTANCE;

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        // A null intent gives a null reason, which matches none of the string comparisons below.
        String stringExtra = intent != null ? intent.getStringExtra("reason") : null;
        LogUtils.INSTANCE.i("HomeReceiver", "OnReceive " + stringExtra + " " + ActivityTracker.activities.size());
        // The event-bus posts and the recent-apps restart happen only while the registry count is
        // positive. The callback check further down runs regardless of the count.
        if (ReceiverRegistry.registeredCount > 0) {
            if (Intrinsics.areEqual("homekey", stringExtra)) {
                LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS", Object.class).post("android.intent.action.CLOSE_SYSTEM_DIALOGS");
            } else if (Intrinsics.areEqual("recentapps", stringExtra)) {
                ActivityTracker activityTracker = ActivityTracker.INSTANCE;
                Activity activity = activityTracker.currentActivity();
                // With no tracked current activity, a recent-apps reason changes nothing here.
                if (activity != null) {
                    // A job left from an earlier press is cancelled before a new one replaces it
                    // in the same static field.
                    CancellableJob job = RecentAppsMonitor.recentAppsJob;
                    if (job != null) {
                        job.cancel(null);
                    }
                    RecentAppsLifecycleCallbacks recentAppsLifecycleCallbacks = RecentAppsMonitor.recentAppsCallbacks;
                    // Unregistering before registering keeps the same callbacks object from being
                    // attached to this activity twice on repeated presses.
                    activity.unregisterActivityLifecycleCallbacks(recentAppsLifecycleCallbacks);
                    // The timestamp comes from elapsedRealtime, which counts since boot and is not
                    // affected by wall-clock changes.
                    RecentAppsMonitor.recentAppsTimestamp = SystemClock.elapsedRealtime();
                    activity.registerActivityLifecycleCallbacks(recentAppsLifecycleCallbacks);
                    RecentAppsMonitor.recentAppsJob = (LaunchedJob) IntentChecker.launch(activity, null, new RecentAppsTask(activity, null), 3);
                }
            }
            // Posted for every reason while registrations exist, including null or unrecognised
            // reasons.
            LiveEventBus.INSTANCE.get("android.intent.action.CLOSE_SYSTEM_DIALOGS_fake", Object.class).post("android.intent.action.CLOSE_SYSTEM_DIALOGS_fake");
        }
        // "dream" counts only when the device reports dream support. Otherwise only the two key
        // reasons reach the callback.
        if (Intrinsics.areEqual("homekey", stringExtra) || Intrinsics.areEqual("recentapps", stringExtra) || (DeviceTypes.isDreamSupported() && Intrinsics.areEqual("dream", stringExtra))) {
            this.reasonCallback.invoke(stringExtra);
        }
    }
}
