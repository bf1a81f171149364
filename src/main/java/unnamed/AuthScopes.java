/*
 * Sets up a shared ScopeRegistry and builds the profile and email scopes when the class loads.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class AuthScopes {
    public static final ScopeRegistry scopeRegistry = new ScopeRegistry(2);

    static {
        new Scope(1, "profile");
        new Scope(1, "email");
    }
}
