package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;

/**
 * A source of request tokens for TokenRequestInterceptor (TokenStore is the app's): the tokens by
 * name ("token-v3" ...), fetched anew when [refresh] is true.
 */
public interface TokenProvider {
    /**
     * Matches a response whose top-level "code" or "errorCode" says the token was refused (206):
     * the interceptor then refreshes the tokens and sends the request again (ConfigProvider kind 2).
     */
    Lazy responseRegex = HashUtils.createIntStateFlow(2);

    ConcurrentHashMap getTokens(boolean refresh);
}
