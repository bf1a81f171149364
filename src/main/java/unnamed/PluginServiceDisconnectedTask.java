package unnamed;

/**
 * The AI plug-in engine's NLU service went away (PluginServiceConnection, run on the manager's
 * executor): the service interface is dropped and the clients hear state 2 (disconnected).
 */
public final class PluginServiceDisconnectedTask implements Runnable {
    final PluginServiceConnection connection;

    public PluginServiceDisconnectedTask(PluginServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public void run() {
        NluServiceManager manager = this.connection.manager;
        manager.serviceInterface = null;
        manager.setConnectionStatus(2);
        manager.notifyClientsConnected();
    }
}
