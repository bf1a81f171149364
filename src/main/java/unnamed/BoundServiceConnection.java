/*
 * Forwards Android service bind callbacks to the owning NluConnectionManager. Connect and
 * disconnect are each logged and then wrapped in a task that runs on the manager's executor, and
 * the connected task also carries the service binder.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 绑定service链接
 *
 */
public final class BoundServiceConnection implements ServiceConnection {
    /**
     * 持有当前NluConnectionManager对象
     */
    public final NluConnectionManager owner;

    /**
     * 构造：BoundServiceConnection的构造函数
     *
     * @param owner 当前NluConnectionManager对象
     */
    public BoundServiceConnection(NluConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        NluLogger.info(NluConnectionManager.TAG, "enter onServiceConnected...");
        // The binder is handed to the task rather than used here, so connection handling happens
        // wherever the executor runs it, not inside this callback.
        owner.executor.execute(new ConnectedTask(this, service));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        NluLogger.info(NluConnectionManager.TAG, "onServiceDisconnected...");
        owner.executor.execute(new DisconnectedTask(this));
    }
}
