/*
 * Task that disconnects the holder's Play services client and gives a reason naming the client's
 * class.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class SignOutDisconnectTask implements Runnable {
    final ClientHolder holder;

    public SignOutDisconnectTask(ClientHolder clientHolder) {
        this.holder = clientHolder;
    }

    @Override
    public final void run() {
        BaseGmsClient connectionClient = this.holder.connectionManager.client;
        // For a client of class Foo the reason reads "Foo disconnecting because it was signed
        // out."
        String name = connectionClient.getClass().getName();
        connectionClient.disconnect(name + " disconnecting because it was signed out.");
    }
}
