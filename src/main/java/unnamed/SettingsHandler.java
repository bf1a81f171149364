/*
 * Drives retries of the settings upload on the given looper. Message 1 posts message 2 five
 * seconds later on SettingsUploadManager's handler. Message 2 starts another sync while the shared
 * retry count allows it and resets the manager's state once it does not. Other message codes do
 * nothing. Each message is wrapped in the instrumentation's pre- and post-run calls.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsHandler extends Handler {
    public transient NBSRunnableInspect nbsHandler;

    @Override // android.os.Handler
    public void handleMessage(Message msg) {
        NBSRunnableInstrumentation.preRunMethod(this);
        Intrinsics.checkNotNullParameter(msg, "msg");
        int what = msg.what;
        if (what != 1) {
            if (what == 2) {
                LogUtils logUtils = LogUtils.INSTANCE;
                // getAndIncrement compares the count before adding one. Counts 0, 1 and 2 retry,
                // so three retries run, and the fourth message 2 sees 3 and resets.
                if (SettingsUploadManager.retryCount.getAndIncrement() < 3) {
                    // The syncing flag is cleared first, so the shared state no longer marks a
                    // sync in progress when performSync starts the next attempt.
                    SettingsUploadManager.syncing.set(false);
                    SettingsUploadManager instance = SettingsUploadManager.INSTANCE;
                    SettingsUploadManager.performSync();
                } else {
                    LogUtils.INSTANCE.e("SettingsManager", "handleMessage: retry too many times");
                    SettingsUploadManager instance = SettingsUploadManager.INSTANCE;
                    SettingsUploadManager.resetState();
                }
            }
        } else {
            LogUtils logUtils = LogUtils.INSTANCE;
            Handler handler = SettingsUploadManager.handler;
            if (handler != null) {
                // Sent through the manager's handler rather than this one. If that handler is
                // null, the retry is not scheduled.
                handler.sendEmptyMessageDelayed(2, 5000L);
            }
        }
        // Reached after every branch. An exception thrown by performSync or resetState skips it.
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    public SettingsHandler(Looper looper) {
        super(looper);
        this.nbsHandler = new NBSRunnableInspect();
    }
}
