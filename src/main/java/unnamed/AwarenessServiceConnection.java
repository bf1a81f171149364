package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

/**
 * AwarenessClient's connection to the awareness service: kind 0 the signed service (system apps),
 * 1 the service for apps without the signature. On connect the service proxy is kept and the queued
 * requests are dispatched (message 1); on disconnect it is dropped and the waiting requests are
 * released (message 5).
 */
public final class AwarenessServiceConnection implements ServiceConnection {
    public final AwarenessClient client;
    public final int kind;

    public AwarenessServiceConnection(AwarenessClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        Log.i("AwarenessClient", "onServiceConnected, kind=" + this.kind);
        RemoteServiceInterface service = null;
        if (binder != null) {
            IInterface local = binder.queryLocalInterface("com.hihonor.awareness.client.serviceInterface.IAwarenessService");
            if (local instanceof RemoteServiceInterface) {
                service = (RemoteServiceInterface) local;
            } else {
                AwarenessServiceProxy proxy = new AwarenessServiceProxy();
                proxy.remote = binder;
                service = proxy;
            }
        }
        if (this.kind == 0) {
            this.client.awarenessService = service;
        } else {
            this.client.awarenessServiceNoSigned = service;
        }
        if (this.client.clientThreadHandler != null) {
            this.client.clientThreadHandler.sendEmptyMessage(1);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        Log.i("AwarenessClient", "onServiceDisconnected, kind=" + this.kind);
        if (this.kind == 0) {
            this.client.awarenessService = null;
        } else {
            this.client.awarenessServiceNoSigned = null;
        }
        if (this.client.clientThreadHandler != null) {
            this.client.clientThreadHandler.sendEmptyMessage(5);
        }
    }
}
