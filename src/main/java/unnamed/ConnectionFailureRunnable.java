/*
 * When run, reports to the manager's listener a ConnectionResult built with status code 4. The
 * listener is read from the manager at run time, not at construction.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureRunnable implements Runnable {
    final ApiManager manager;

    public ConnectionFailureRunnable(ApiManager apiManager) {
        this.manager = apiManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.listener.onConnectionResult(new ConnectionResult(4));
    }
}
