package com.hihonor.hianalytics.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the hianalytics SDK's {@code com.hihonor.hianalytics.receiver.AnalyticsCloudConfigReceiver} (the
 * maker's outside analytics SDK, which no registry serves): the receiver of the analytics server's configuration
 * broadcast. No analytics server sends one here; the app's task copy (TaskRunnable4) calls its body {@code a}, which
 * changes nothing.
 */
public class AnalyticsCloudConfigReceiver extends BroadcastReceiver {
    public static void a(Context context, Intent intent) {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        a(context, intent);
    }
}
