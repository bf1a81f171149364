package unnamed;

import kotlin.text.StringsKt;
import okhttp3.Request;

/**
 * Which responses TokenRequestInterceptor leaves unchecked.
 */
public final class RequestChecks {
    private RequestChecks() {
    }

    /**
     * The device certification call (the token fetch itself, see TokenV3Interceptor): its response
     * never asks for a token refresh, or a refused fetch would fetch again. A server-sent event
     * stream (the AI answer) is left to its event source as it arrives: reading it here would hold
     * every event until the stream ends.
     */
    public static boolean shouldSkip(Request request) {
        return StringsKt.contains(request.url().toString(), "v3/apiGateWay/deviceCertification", true)
                || SearchCallbackHub.isSseRequest(request);
    }
}
