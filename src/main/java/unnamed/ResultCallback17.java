package unnamed;

import java.util.Map;

/**
 * The callback BrainClient hands the brain service for one trigger: the
 * answer goes to the caller's callback if the request is still pending under its id, which is then
 * dropped, so a late answer after the timeout (DelegatingRunnable kind 26) is not delivered.
 */
public final class ResultCallback17 extends BrainCallbackStub {
    public final BrainClient client;
    public final String requestId;

    public ResultCallback17(BrainClient client, String requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    @Override
    public void onResult(Map map) {
        BrainCallbackStub callback = this.resultCallback;
        if (callback != null && client.pendingCallbacks.remove(requestId) != null) {
            callback.onResult(map);
        }
    }
}
