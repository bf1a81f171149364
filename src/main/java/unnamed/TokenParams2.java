package unnamed;

import java.util.Map;

import okhttp3.Request;

/**
 * What TokenRequestInterceptor works with for one request: the request (rewritten with the tokens),
 * where each provider's tokens go ("HEAD", "PATH" or "BODY", from the request's JWT_TOKEN_NAME
 * header) and, per provider, whether the response asked for fresh tokens.
 */
public final class TokenParams2 {
    public Request request;
    public final Map<TokenProvider, String> tokenMap;
    public final Map<TokenProvider, Boolean> matchMap;

    public TokenParams2(Request request, Map<TokenProvider, String> tokenMap, Map<TokenProvider, Boolean> matchMap) {
        this.request = request;
        this.tokenMap = tokenMap;
        this.matchMap = matchMap;
    }
}
