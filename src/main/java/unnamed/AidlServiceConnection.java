/*
 * Reacts to Android service-binding callbacks by updating the shared state of one
 * AidlClientManager: its service stub, its bindState (1 connected, 2 disconnected) and its queue
 * of pending requests. A connection cancels the bind timeout, stores the stub and drains the
 * queue. A disconnect or dead binding clears the stub and starts a new bind. A null binding fails
 * the queue and unbinds.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;

import com.hihonor.hosmananger.aidl.ISDKServiceInterface;

public final class AidlServiceConnection implements ServiceConnection {
    public final AidlClientManager owner;

    public AidlServiceConnection(AidlClientManager aidlClientManager) {
        this.owner = aidlClientManager;
    }

    @Override
    public final void onBindingDied(ComponentName componentName) {
        // Runs the interface's default handling before this class's own steps.
        ServiceConnection.super.onBindingDied(componentName);
        Log.e("AIDLClientManager", "serviceConnection,onBindingDied");
        AidlClientManager aidlClientManager = this.owner;
        aidlClientManager.mainHandler.removeCallbacks(aidlClientManager.bindTimeoutTask);
        // The dead binding is released, keeping the queue, then a fresh bind is started so queued
        // requests are served or time out.
        try {
            HosContextHolder.getInstance().context.unbindService(this);
        } catch (Exception e) {
            StringUtils3.logError("onBindingDied unbindService exception", e, "AIDLClientManager");
        }
        aidlClientManager.service = null;
        // State 2 marks disconnected, as in onServiceDisconnected.
        aidlClientManager.bindState = 2;
        aidlClientManager.bindService();
    }

    @Override
    public final void onNullBinding(ComponentName componentName) {
        ServiceConnection.super.onNullBinding(componentName);
        Log.e("AIDLClientManager", "serviceConnection,onNullBinding");
        AidlClientManager aidlClientManager = this.owner;
        // A null binding cannot be used, so queued requests fail with code 1013 before the binding
        // is released (unbindService empties the queue without callbacks).
        aidlClientManager.forEachCallError(1013);
        aidlClientManager.unbindService();
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Log.i("AIDLClientManager", "serviceConnection,onServiceConnected");
        AidlClientManager aidlClientManager = this.owner;
        // Cancelling the pending timeout first keeps it from firing after a successful connection.
        aidlClientManager.mainHandler.removeCallbacks(aidlClientManager.bindTimeoutTask);
        // asInterface turns the raw binder into the typed stub that queued requests are sent
        // through.
        aidlClientManager.service = ISDKServiceInterface.Stub.asInterface(iBinder);
        aidlClientManager.bindState = 1;
        // Queued requests are passed through the predicate built from this connection, and each
        // entry it accepts is removed from the queue.
        aidlClientManager.requestQueue.removeIf(new MultiPredicate(this, 3));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        Log.i("AIDLClientManager", "serviceConnection,onServiceDisconnected");
        AidlClientManager aidlClientManager = this.owner;
        aidlClientManager.mainHandler.removeCallbacks(aidlClientManager.bindTimeoutTask);
        aidlClientManager.service = null;
        aidlClientManager.bindState = 2;
        aidlClientManager.bindService();
    }
}
