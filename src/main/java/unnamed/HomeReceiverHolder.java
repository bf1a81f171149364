/*
 * Owns a registered HomeKeyReceiver and an optional pending coroutine Job. unregister does nothing
 * when no receiver is held. Otherwise it cancels the job, unregisters the receiver and logs any
 * exception instead of throwing. In finally it clears both fields, so a repeat call is a no-op.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.hihonor.search.utils.LogUtils;

public final class HomeReceiverHolder {
    public HomeKeyReceiver receiver;
    public kotlinx.coroutines.Job pendingTimer;

    public final void unregister(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        HomeKeyReceiver homeKeyReceiver = this.receiver;
        if (homeKeyReceiver != null) {
            try {
                kotlinx.coroutines.Job coroutineJob = this.pendingTimer;
                if (coroutineJob != null) {
                    coroutineJob.cancel(null);
                }
                context.unregisterReceiver(homeKeyReceiver);
            } catch (Exception e) {
                LogUtils.INSTANCE.i("HomeReceiver", "HomeReceiverUtil Exception " + e + " T1_");
            } finally {
                this.pendingTimer = null;
                this.receiver = null;
            }
        }
    }
}
