/*
 * Forwards service connect and disconnect callbacks to the owning AsrEngineService by posting
 * tasks with zero delay on its workerHandler, so the handling runs there instead of inside the
 * callback. Each task carries this handler, an event name and the callback arguments.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionHandler2 implements ServiceConnection {
    public final AsrEngineService this$0;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        this.this$0.workerHandler.sendDelayed(new ServiceConnectedTask4(this, "onServiceConnected", componentName, iBinder), 0L);
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        this.this$0.workerHandler.sendDelayed(new ServiceDisconnectTask2(this, "onServiceDisconnected", componentName), 0L);
    }

    public ServiceConnectionHandler2(AsrEngineService this$0) {
        super();
        this.this$0 = this$0;
    }
}
