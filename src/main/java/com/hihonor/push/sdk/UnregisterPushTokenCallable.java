/*
 * Unregisters the push token from a background thread. It sends the unregister request, blocks
 * until it finishes and then asks PushTokenCleaner to clear the token; null is the success value.
 */
package com.hihonor.push.sdk;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public class UnregisterPushTokenCallable implements Callable {
    public final HonorPushClient2 client;

    public UnregisterPushTokenCallable(HonorPushClient2 client) {
        this.client = client;
    }

    @Override
    public Object call() throws PushException, InterruptedException, ExecutionException, TimeoutException {
        // This throws if the SDK is not initialized, before any request is sent.
        Context context = client.getContext();
        PushApiTask apiTask = new UnregisterPushTokenTask("up_msg_unregister_push_token", null);
        apiTask.header = AvailabilityChecker.buildHeader(context);
        // Blocks for up to 10 seconds and must not run on the main thread. A failed request throws
        // ExecutionException, so the clear below happens only after success.
        HonorPushClient2.await(client, PushApiInvoker.instance.invoke(apiTask));
        PushTokenCleaner.instance.clear(client.getContext(), null);
        return null;
    }
}
