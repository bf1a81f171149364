package unnamed;

/**
 * The voice engine's NLU service went away (BoundServiceConnection, run on the manager's executor):
 * the service is dropped and the clients hear state 2 (disconnected).
 */
public final class DisconnectedTask implements Runnable {
    final BoundServiceConnection connection;

    public DisconnectedTask(BoundServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        NluConnectionManager manager = this.connection.owner;
        manager.service = null;
        manager.setConnectionStatus(2);
        manager.notifyClients();
    }
}
