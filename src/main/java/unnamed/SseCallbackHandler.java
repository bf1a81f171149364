/*
 * Adapts an OkHttp call to a server-sent event stream and reports each stage to an
 * AppContextStore. As the call's Callback, onResponse checks the response and opens the stream. It
 * then reads events until the source ends, and the reader passes each parsed event back to this
 * object as its callback. The call field must be set before any response arrives, or onResponse
 * throws.
 */
package unnamed;

import okhttp3.internal.sse.ServerSentEventReader;
import okhttp3.sse.EventSource;
import androidx.media3.common.util.Assertions;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.connection.RealCall;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 连接支持回调接口，用于发送进行中产生的状态
 *
 */
public final class SseCallbackHandler implements ServerSentEventReader.Callback, EventSource, Callback {
    public final Request request;

    public final AppContextStore responseCallback;

    public RealCall call;

    public SseCallbackHandler(Request request, AppContextStore responseCallback) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.request = request;
        this.responseCallback = responseCallback;
    }

    @Override
    public final void onFailure( Call call,  IOException e) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(e, "e");
        // A network failure is reported with no response.
        this.responseCallback.notifyFailure(this, e, null);
    }

    @Override
    public final void onResponse( Call call,
                            Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        Throwable failure = null;
        try {
            boolean success = response.isSuccessful();
            AppContextStore callback = this.responseCallback;
            if (!success) {
                // A non-2xx response is reported together with the response, and the finally block
                // still closes it.
                callback.notifyFailure(this, null, response);
                return;
            }

            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            MediaType contentType = body.contentType();

            // Only text/event-stream is accepted; a missing content type is rejected as well.
            if (contentType == null
                || !"text".equals(contentType.type())
                || !"event-stream".equals(contentType.subtype())) {
                callback.notifyFailure(this,
                        new IllegalStateException("Invalid content-type: " + body.contentType()), response);
                return;
            }

            RealCall realCall = this.call;
            if (realCall == null) {
                Intrinsics.throwUninitializedPropertyAccessException("call");
                throw null;
            }
            // Ends the call's timeout, so a stream that stays open for a long time is not cut off
            // by it.
            realCall.timeoutEarlyExit();

            // Listeners get a copy with an empty body, which leaves the real body's source to the
            // reader alone.
            Response readyResponse = response.newBuilder().body(Util.EMPTY_RESPONSE).build();
            ServerSentEventReader reader = new ServerSentEventReader(body.source(), this);

            try {
                callback.notifyOpen(this, readyResponse);

                // Each readEvent handles one event and returns false when the source is exhausted,
                // which ends the stream normally.
                while (reader.readEvent()) {
                }
            } catch (Exception e) {
                // A read error, or an exception from notifyOpen, is reported as a failure and
                // skips notifyClosed.
                callback.notifyFailure(this, e, readyResponse);
                return;
            }
            callback.notifyClosed(this);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            // Closes the response on every path; if closing also fails, any pending throwable is
            // kept with the close error attached as suppressed.
            CloseableKt.closeFinally(response, failure);
        }
    }
}
