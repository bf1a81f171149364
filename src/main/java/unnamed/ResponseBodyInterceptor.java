/*
 * Wraps each response body in a ProgressResponseBody that is tagged with the request URL.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseBodyInterceptor implements Interceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // The request goes on through the rest of the chain first, so the wrapping applies to the
        // response that comes back.
        Response response = chain.proceed(request);
        Response.Builder newBuilder = response.newBuilder();
        ResponseBody body = response.body();
        // A response without a body is rebuilt unchanged.
        if (body != null) {
            // No file registers a progress listener (ProgressListeners holds none), so none is passed.
            newBuilder.body(new ProgressResponseBody(request.url().toString(), null, body));
        }
        return newBuilder.build();
    }
}
