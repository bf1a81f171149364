/*
 * Receives a broadcast through SafeBroadcastReceiver, logs that it arrived and then wraps the
 * delivered intent in a SafeIntent before working with it.
 */
package com.hihonor.cloudservice.framework.netdiag.message;

import android.content.Context;
import android.content.Intent;

import com.hihonor.framework.common.Logger;
import com.hihonor.secure.android.common.intent.SafeBroadcastReceiver;
import com.hihonor.secure.android.common.intent.SafeIntent;

import java.util.concurrent.atomic.AtomicBoolean;

public class NetDiagBroadcastReceiver extends SafeBroadcastReceiver {
    private static final String TAG = "NetDiagBroadcaseReceive";

    private static final AtomicBoolean IsNetCheckRunning = new AtomicBoolean(false);

    @Override
    public final void onSafeReceive(Context context, Intent intent) {
        // The log line comes before the intent is touched, so the arrival is recorded even if
        // handling the intent throws.
        Logger.i(TAG, "the broadcast has received the event!");
        new SafeIntent(intent).a();
        throw null;
    }
}
