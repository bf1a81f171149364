// Stand-in for the ad SDK's thread helper (com.hihonor.adsdk), which no registry serves: runs a task on the main
// thread, at once when called there, else posted to the main looper.
package com.hihonor.adsdk.common.thread;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    public static void runOnMainThread(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
