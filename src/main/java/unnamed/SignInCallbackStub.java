/*
 * Sign-in callback stub that registers itself under the ISignInCallbacks interface descriptor. It
 * keeps the context, the handler, the account settings with their scopes, and the default client
 * factory. Connection events are forwarded: success hands this object to client.onAction,
 * suspension disconnects the client, and failure goes to callback.onSignInFailed.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public final class SignInCallbackStub extends AbstractShaderHolder implements MessageServiceContract, NamedListener {
    public static final ClientFactory DEFAULT_FACTORY = AuthScopes.scopeRegistry;
    /**
     * The constructor does not set client or callback, so both must be assigned before any
     * connection event arrives, or the forwarding methods throw NullPointerException.
     */
    public NoticeActionListener client;
    public SignInFailureCallback callback;
    public final Context context;
    public final Handler handler;
    public final ClientFactory clientFactory;
    public final AccountScopeRequest clientSettings;
    public final Set scopes;

    public SignInCallbackStub(Context context, LooperHandler looperHandler, AccountScopeRequest accountScopeRequest) {
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
        this.context = context;
        this.handler = looperHandler;
        this.clientSettings = accountScopeRequest;
        this.scopes = accountScopeRequest.scopes;
        this.clientFactory = DEFAULT_FACTORY;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        this.callback.onSignInFailed(connectionResult);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.client.disconnect();
    }

    @Override
    public final void onConnected() {
        this.client.onAction(this);
    }
}
