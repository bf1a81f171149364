// Stand-in for the com.networkbench APM agent's Application/Activity lifecycle hooks;
// each begin/end pair only marks a lifecycle step and does nothing here.
package com.networkbench.agent.impl.instrumentation;

import android.app.Activity;
import android.content.Context;

/**
 * These hooks keep no state, so a begin call without its matching end call, or any argument
 * including null, has no effect.
 */
public final class NBSAppInstrumentation {
    private NBSAppInstrumentation() {
    }

    public static void attachBaseContextBeginIns(Context base) {
    }

    public static void attachBaseContextEndIns() {
    }

    public static void applicationCreateBeginIns() {
    }

    public static void applicationCreateEndIns() {
    }

    public static void activityCreateBeginIns(Activity activity) {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityStartBeginIns(Activity activity) {
    }

    public static void activityStartEndIns() {
    }

    public static void activityRestartBeginIns(Activity activity) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityResumeBeginIns(Activity activity) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStop(Activity activity) {
    }
}
