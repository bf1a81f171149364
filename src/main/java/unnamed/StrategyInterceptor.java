/*
 * An OkHttp interceptor that hands each call to a NetworkInterceptorHook: it logs the hook's name,
 * lets the hook rewrite the request and run the chain, then rewrite the response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class StrategyInterceptor implements Interceptor {
    public final NetworkInterceptorHook strategy;

    public StrategyInterceptor(NetworkInterceptorHook networkInterceptorHook) {
        this.strategy = networkInterceptorHook;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        NetworkInterceptorHook networkInterceptorHook = this.strategy;
        NetLogger.debug("StrategyInterceptor", "strategy name:" + networkInterceptorHook.getName());
        // The order is fixed: the rewritten request feeds interceptChain, and rewriteResponse
        // receives that chain's response.
        return networkInterceptorHook.rewriteResponse(networkInterceptorHook.interceptChain(chain, networkInterceptorHook.rewriteRequest(chain.request())));
    }
}
