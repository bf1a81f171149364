/*
 * Contract for an OkHttp interceptor hook that can rewrite a request, rewrite a response, or
 * process the chain with a given request.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public interface NetworkInterceptorHook extends Named {
    Request rewriteRequest(Request request);

    Response rewriteResponse(Response response) throws IOException;

    Response interceptChain(Interceptor.Chain chain, Request request) throws IOException;
}
