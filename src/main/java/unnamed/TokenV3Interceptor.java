/*
 * OkHttp interceptor that passes a request with a non-blank interfaceType header straight on, and
 * sends every other request on as a fresh copy built from its builder.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.jvm.internal.Intrinsics;

public final class TokenV3Interceptor implements Interceptor {
    public static final ArrayList HEADER_NAMES = CollectionsKt.arrayListOf(new String[]{"x-request-nonce", "x-origin-uuid", "x-app-pkg", "x-timestamp"});

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        String header = request.header("interfaceType");
        if (header != null && !StringsKt.isBlank(header)) {
            return chain.proceed(request);
        }
        // Works on a mutable copy, so the shared HEADER_NAMES list keeps its four names.
        ArrayList headerNames = (ArrayList) CollectionsKt.toMutableList(HEADER_NAMES);
        boolean contains = headerNames.contains("token-v3");
        String httpUrl = request.url().toString();
        boolean contains2 = StringsKt.contains(httpUrl, "v3/apiGateWay/deviceCertification", true);
        // HEADER_NAMES has no token-v3, so contains starts false, and the copy gains token-v3 only
        // when the URL does not contain the device certification path, compared
        // case-insensitively.
        if (contains && contains2) {
            headerNames.remove("token-v3");
        } else if (!contains) {
            if (!contains2) {
                headerNames.add("token-v3");
            }
        }
        return chain.proceed(request.newBuilder().build());
    }
}
