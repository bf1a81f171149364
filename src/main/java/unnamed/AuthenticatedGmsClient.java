/*
 * Base for Play services clients tied to one account. The constructor takes the account, scope set
 * and token type from an AccountScopeRequest. It null-checks and wraps both callback objects for
 * BaseGmsClient, then keeps the account and scopes in final fields that the getters return.
 */
package unnamed;

import com.google.android.gms.common.internal.BaseGmsClient;
import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class AuthenticatedGmsClient extends BaseGmsClient implements ServiceClient {
    public final Account account;
    public final Set scopes;

    public AuthenticatedGmsClient(Context context, Looper looper, int i, AccountScopeRequest clientSettings, ConnectionCallbacks2 connectionCallbacks, ConnectionFailureListener onConnectionFailedListener) {
        // Objects.requireNonNull throws NullPointerException with "null reference" before either
        // callback is wrapped, so a missing listener fails construction.
        super(context, looper, ConnectionManager.getInstance(context), ClientSettings.DEFAULT, i,
                new TypedDelegate(Objects.requireNonNull(connectionCallbacks, "null reference"), 25),
                new InsetsBuilder(Objects.requireNonNull(onConnectionFailedListener, "null reference"), 19),
                clientSettings.tokenType);
        this.account = clientSettings.account;
        Set<Scope> expandedScopes = clientSettings.allScopes;
        for (Scope scope : expandedScopes) {
            if (!expandedScopes.contains(scope)) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = expandedScopes;
    }

    @Override
    public final Set getSignInScopes() {
        // The stored scopes are handed out only when requiresSignIn() is true; otherwise an empty
        // immutable set is returned.
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    @Override
    public final Account getAccount() {
        return account;
    }

    @Override
    public final Set getScopes() {
        return this.scopes;
    }

    @Override
    public final Executor getBindServiceExecutor() {
        return null;
    }
}
