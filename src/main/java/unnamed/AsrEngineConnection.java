package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * AsrEngineService's binding callbacks, handed to its worker thread: a connection goes to onServiceConnected2
 * (which fetches the sub-service binder), a lost connection to the bound callback. Written from its caller.
 */
public final class AsrEngineConnection implements ServiceConnection {
    final AsrEngineService owner;

    public AsrEngineConnection(AsrEngineService owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.owner.workerHandler.handler.post(() -> this.owner.onServiceConnected2(name, service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.owner.workerHandler.handler.post(() -> {
            BoundServiceConnection2 callback = this.owner.callback;
            if (callback != null) {
                callback.onServiceDisconnected(name);
            }
        });
    }
}
