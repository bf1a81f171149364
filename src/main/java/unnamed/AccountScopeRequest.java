/*
 * Immutable request value that ties an Android Account to a set of scopes, two strings and a flag
 * set, with null scopes and a null flag set replaced by defaults in the constructor.
 */
package unnamed;

import android.accounts.Account;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class AccountScopeRequest {
    public Integer cachedHashCode;
    public final Account account;
    public final Set scopes;
    public final String authority;
    public final String tokenType;
    public final DefaultFlagSet settings;
    public final Set allScopes;

    public AccountScopeRequest(Account account, ScopeSet scopeSet, String str, String str2, DefaultFlagSet defaultFlagSet) {
        this.account = account;
        // A null scopeSet becomes an empty set; otherwise the field is a read-only view, so later
        // changes the caller makes to scopeSet still show through it.
        this.scopes = scopeSet == null ? Collections.emptySet() : Collections.unmodifiableSet(scopeSet);
        Map emptyMap = Collections.emptyMap();
        this.authority = str;
        this.tokenType = str2;
        this.settings = defaultFlagSet == null ? DefaultFlagSet.INSTANCE : defaultFlagSet;
        // allScopes is built from a new HashSet copy of scopes, so unlike scopes it is a snapshot
        // taken at construction.
        HashSet hashSet = new HashSet(this.scopes);
        // The extra scope map is always empty, so nothing is added here
        Iterator it = emptyMap.values().iterator();
        if (it.hasNext()) {
            TypeChecks.checkCast(it.next());
            throw null;
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }
}
