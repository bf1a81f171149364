/*
 * Handles a failed connection for the client stored under clientKey. onConnectionFailed does no
 * work itself; it posts a SignInFailedRunnable to the connection manager's handler. onSignInFailed
 * finds the client's zabq in the manager's apiMap. It disconnects the client with a message naming
 * the client's class and the result, then passes the result to handleConnectionFailed.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zabq;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ApiKey;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class SignInFailureCallback implements OnConnectionFailedListener {
    public final ApiKey clientKey;
    public final ConnectionManager clientManager;
    public final Api.Client clientSettings;
    public boolean connected;
    public Set scopes;
    public RemoteInterface signInClient;

    public SignInFailureCallback(ConnectionManager connectionManager, Api.Client clientSettingsBuilder, ApiKey clientKey2) {
        this.clientManager = connectionManager;
        this.signInClient = null;
        this.scopes = null;
        this.connected = false;
        this.clientSettings = clientSettingsBuilder;
        this.clientKey = clientKey2;
    }

    @Override // unnamed.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.clientManager.handler.post(new SignInFailedRunnable(this, connectionResult));
    }

    public final void onSignInFailed(ConnectionResult connectionResult) {
        zabq listenerRegistry = (zabq) this.clientManager.apiMap.get(this.clientKey);
        // No entry for the key means nothing happens.
        if (listenerRegistry != null) {
            CidResolver.checkHandlerThread(listenerRegistry.manager.handler);
            BaseGmsClient connectionClient = listenerRegistry.client;
            String name = connectionClient.getClass().getName();
            String valueOf = String.valueOf(connectionResult);
            int length = name.length();
            int length2 = valueOf.length();
            // The builder capacity is the two lengths plus 25, the combined length of the fixed
            // texts "onSignInFailed for " (19) and " with " (6).
            connectionClient.disconnect(StringUtils3.concat(new StringBuilder(length + 25 + length2), "onSignInFailed for ", name, " with ", valueOf));
            listenerRegistry.handleConnectionFailed(connectionResult, null);
        }
    }
}
