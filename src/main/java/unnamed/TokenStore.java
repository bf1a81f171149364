/*
 * Keeps the app's account token in a concurrent map under the key "token-v3", backed by an
 * encrypted shared preference. A load first seeds an empty map from the stored encrypted value. If
 * a refresh is forced or no non-empty token is cached, it then fetches a token by blocking on a
 * coroutine. A valid token is cached and also written back encrypted. The load runs while holding
 * the map's monitor, so concurrent loads take turns. getToken reads the installed provider's cache
 * without loading or fetching.
 */
package unnamed;

import android.text.TextUtils;

import android.content.Context;

import com.hihonor.search.utils.LogUtils;
import com.hihonor.servicecore.utils.encrypt.EncryptionUtils;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.Lazy;

public final class TokenStore implements TokenProvider {
    public static final Lazy DISPATCHER = HashUtils.createIntStateFlow(2);
    /**
     * loadToken returns this live map, not a copy, so callers see later writes to it.
     */
    public final ConcurrentHashMap tokenCache;
    public final SuspendFunction prefs;

    public TokenStore(SuspendFunction fmpTokenPref) {
        this.prefs = fmpTokenPref;
        this.tokenCache = new ConcurrentHashMap<>();
    }

    /**
     * The cached "token-v3" of the app's store (CommonExtensions.tokenProvider), without a fetch;
     * null when nothing is cached (the AI chat request then fetches first).
     */
    public static String getToken() {
        // Null also results when the installed provider is some other TokenProvider, or when none
        // is installed.
        TokenProvider provider = CommonExtensions.tokenProvider;
        return provider instanceof TokenStore ? (String) ((TokenStore) provider).tokenCache.get("token-v3") : null;
    }

    /** TokenProvider's form: the tokens, fetched anew when refresh is true. */
    @Override
    public ConcurrentHashMap getTokens(boolean refresh) {
        return loadToken(refresh);
    }

    public final ConcurrentHashMap loadToken(boolean z) {
        // The blocking fetch below runs while this lock is held, so other loads wait until it
        // completes.
        synchronized (this.tokenCache) {
            // Preferences are read only when the cache is empty. An empty stored string leaves the
            // cache empty, which forces the fetch below.
            if (this.tokenCache.isEmpty()) {
                Context context = AppContextHolder2.getAppContext();
                String defaultValue = "";
                String keyPrefix = "sp_token";
                String keyName = "sp_token_key_v3";
                String aliasName = "ALIAS_ACCOUNT";

                String stored = SpUtils.getString(context, keyPrefix, keyName, defaultValue);
                if (!TextUtils.isEmpty(stored)) {
                    // The ALIAS_ACCOUNT alias used here to decrypt is the same one used to encrypt
                    // on save, and both paths use the same preference key.
                    String decrypted = EncryptionUtils.INSTANCE.decrypt(aliasName, stored);
                    this.tokenCache.put("token-v3", decrypted);

                    LogUtils logUtils = LogUtils.INSTANCE;
                    String token = (String) this.tokenCache.get("token-v3");
                }
            }
            // Fetch a fresh token when forced or when no usable token is cached
            CharSequence cachedToken = (CharSequence) this.tokenCache.get("token-v3");
            boolean tokenExpired = cachedToken == null || cachedToken.length() == 0;
            if (z || this.tokenCache.isEmpty() || tokenExpired) {
                FetchTokenSuspend fetchTokenSuspend = new FetchTokenSuspend(this, null);
                // Blocks the calling thread, still holding the lock, until the fetch coroutine
                // yields a CertificationResult or null.
                CertificationResult result = (CertificationResult) CoroutineLauncher.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) fetchTokenSuspend);

                if (result != null) {
                    String token = result.token;
                    if (token != null) {
                        boolean nullOrEmpty = token.length() == 0;
                        // A token that is empty or equals "NULL" in any letter case, such as
                        // "null", is rejected. In that case the cache keeps its previous contents
                        // and nothing is saved.
                        boolean isNullToken = StringsKt.equals(token, "NULL", true);

                        if (!nullOrEmpty && !isNullToken) {
                            this.tokenCache.put("token-v3", result.token);
                            Context context2 = AppContextHolder2.getAppContext();
                            String keyPrefix2 = "sp_token";
                            String keyName2 = "sp_token_key_v3";
                            String encryptedTokenAlias = "ALIAS_ACCOUNT";
                            String encryptedToken = EncryptionUtils.INSTANCE.encrypt(encryptedTokenAlias, result.token);
                            SpUtils.putString(context2, keyPrefix2, keyName2, encryptedToken);
                        }
                    }
                }
            }
            // This map is returned even when the fetch fails, so it may then be empty or hold the
            // earlier token.
            return this.tokenCache;
        }
    }
}
