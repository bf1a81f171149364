package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The voice-engine service connection of an AsrServiceConnector: the connect and disconnect work
 * (VoiceServiceConnectRunnable, ServiceDisconnectRunnable2) runs on the connector's executor.
 */
public final class ConnectorServiceConnection implements ServiceConnection {
    public final AsrServiceConnector connector;

    public ConnectorServiceConnection(AsrServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        connector.executor.execute(new VoiceServiceConnectRunnable(this, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        connector.executor.execute(new ServiceDisconnectRunnable2(this));
    }
}
