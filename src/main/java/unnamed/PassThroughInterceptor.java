/*
 * Gives NetworkInterceptorHook identity defaults: requests and responses are returned unchanged
 * and interceptChain proceeds with the given request, so subclasses override only the steps they
 * alter.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public abstract class PassThroughInterceptor implements NetworkInterceptorHook {
    @Override // unnamed.NetworkInterceptorHook
    public Request rewriteRequest(Request request) {
        return request;
    }

    @Override // unnamed.NetworkInterceptorHook
    public Response rewriteResponse(Response response) throws IOException {
        return response;
    }

    @Override // unnamed.NetworkInterceptorHook
    public Response interceptChain(Interceptor.Chain chain, Request request) throws IOException {
        return chain.proceed(request);
    }
}
