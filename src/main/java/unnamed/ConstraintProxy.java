/*
 * Receives broadcasts and, for any intent, logs it and starts the system alarm service with the
 * constraints-changed action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

public abstract class ConstraintProxy extends BroadcastReceiver {
    public static final String TAG = DataSourceImpl.makeLogTag("ConstraintProxy");

    @Override
    public final void onReceive(Context context, Intent intent) {
        DataSourceImpl.getInstance().logDebug(TAG, String.format("onReceive : %s", new Object[]{intent}), new Throwable[0]);
        String action = Constants.value;
        // The incoming intent is not forwarded; only the fixed action reaches the service.
        Intent intent2 = new Intent(context, SystemAlarmService.class);
        intent2.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(intent2);
    }
}
