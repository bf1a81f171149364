/*
 * Receives the connect and disconnect callbacks of a bound service and moves the follow-up work
 * onto the owner's executor. A connect hands the IBinder to a ServiceBindRunnable; a disconnect
 * runs a LockedRefreshTask.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class NlgServiceConnection implements ServiceConnection {
    public final NlgServiceManager owner;

    public NlgServiceConnection(NlgServiceManager nlgServiceManager) {
        this.owner = nlgServiceManager;
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        NlgServiceManager nlgServiceManager = NlgServiceManager.INSTANCE;
        NlgLogger.logInfo("nd6", "enter onServiceConnected...");
        // The binder is passed on as received and is used later, when the executor runs the task.
        this.owner.executor.execute(new ServiceBindRunnable(this, iBinder));
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        NlgServiceManager nlgServiceManager = NlgServiceManager.INSTANCE;
        NlgLogger.logInfo("nd6", "onServiceDisconnected...");
        this.owner.executor.execute(new LockedRefreshTask(this));
    }
}
