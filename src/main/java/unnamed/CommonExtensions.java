package unnamed;

import java.util.HashMap;

import okhttp3.Request;

/**
 * Request helpers of the app's network client. Used by its callers (TokenRequestInterceptor).
 */
public final class CommonExtensions {
    /** The token provider whose tokens requests naming JWT_TOKEN_NAME carry (the app's TokenStore, set where it is made). */
    public static volatile TokenProvider tokenProvider;

    private CommonExtensions() {
    }

    /**
     * The token work of a request: a request whose JWT_TOKEN_NAME header names where its tokens go
     * ("HEAD", "PATH", "BODY") maps the token provider to that place; any other request maps none.
     */
    public static TokenParams2 toTokenParams(Request request) {
        HashMap<TokenProvider, String> tokenMap = new HashMap<>();
        String target = request.header("JWT_TOKEN_NAME");
        TokenProvider provider = tokenProvider;
        if (target != null && !target.isEmpty() && provider != null) {
            tokenMap.put(provider, target);
        }
        return new TokenParams2(request, tokenMap, new HashMap<>());
    }
}
