/*
 * Handles a Play services ConnectionResult for the stored sj0 client, choosing between the
 * client's failure callbacks and a different path on that client.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class LocalFallbackFailureHandler extends o5b {
    public final sj0 apiClient;

    public LocalFallbackFailureHandler(sj0 client, int enableLocalFallback) {
        super(client, enableLocalFallback, null);
        this.apiClient = client;
    }

    @Override
    public final void b(ConnectionResult connectionResult) {
        sj0 client = this.apiClient;
        if (!client.enableLocalFallback() || !sj0.zzo(client)) {
            client.zzc.d(connectionResult);
            client.onConnectionFailed(connectionResult);
            return;
        }
        sj0.zzk(client, 16);
    }

    @Override
    public final boolean c() {
        // Hands ConnectionResult.j to zzc.d and always reports true.
        this.apiClient.zzc.d(ConnectionResult.j);
        return true;
    }
}
