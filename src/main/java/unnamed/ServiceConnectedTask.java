package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

/**
 * The AI plug-in engine's NLU binder arrived (PluginServiceConnection, run on the manager's
 * executor): the NLU service is looked up through the plug-in service, kept as the manager's
 * service interface, and the clients hear the new state (1 connected, or 2 when the lookup fails).
 */
public final class ServiceConnectedTask implements Runnable {
    final PluginServiceConnection connection;
    final IBinder service;

    public ServiceConnectedTask(PluginServiceConnection connection, IBinder service) {
        this.connection = connection;
        this.service = service;
    }

    @Override
    public void run() {
        NluServiceManager manager = this.connection.manager;
        AiPluginNluServiceInterface nluService = null;
        try {
            nluService = manager.getAiPluginNluService(this.service);
        } catch (RemoteException | RuntimeException e) {
            Logger3.error(NluServiceManager.TAG, "onServiceConnected: get nlu service failed " + e);
        }
        manager.serviceInterface = nluService;
        manager.setConnectionStatus(nluService != null ? 1 : 2);
        manager.notifyClientsConnected();
    }
}
