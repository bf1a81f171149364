/*
 * Adapts OkHttp's asynchronous Callback to a ResponseFuture. A transport failure completes the
 * future with the IOException, and a received response of any HTTP status completes it normally.
 * Both kind values behave the same, and OkHttp calls these methods on its own worker thread.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class ResponseCallback implements Callback {
    public final int kind;
    public final ResponseFuture future;

    public ResponseCallback(ResponseFuture responseFuture, int kind) {
        this.kind = kind;
        this.future = responseFuture;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        switch (this.kind) {
            case 0:
                this.future.setException(e);
                return;
            default:
                this.future.setException(e);
                return;
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                this.future.set(response);
                return;
            default:
                this.future.set(response);
                return;
        }
    }
}
