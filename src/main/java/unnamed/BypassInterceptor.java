/*
 * OkHttp interceptor: requests that SearchCallbackHub.isSseRequest accepts go straight to
 * chain.proceed, skipping MockLogInterceptor's handling, and all others use the inherited
 * intercept.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class BypassInterceptor extends MockLogInterceptor {

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        return SearchCallbackHub.isSseRequest(request) ? chain.proceed(request) : super.intercept(chain);
    }
}
