package unnamed;

import android.os.IBinder;

/**
 * The voice engine's NLU binder arrived (BoundServiceConnection, run on the manager's executor): it
 * is kept as the manager's service, and the clients hear state 1 (connected).
 */
public final class ConnectedTask implements Runnable {
    final BoundServiceConnection connection;
    final IBinder service;

    public ConnectedTask(BoundServiceConnection connection, IBinder service) {
        this.connection = connection;
        this.service = service;
    }

    @Override
    public void run() {
        NluConnectionManager manager = this.connection.owner;
        manager.service = this.service == null ? null : NluServiceStub2.asInterface(this.service);
        manager.setConnectionStatus(manager.service != null ? 1 : 2);
        manager.notifyClients();
    }
}
