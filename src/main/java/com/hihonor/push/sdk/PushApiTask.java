/*
 * Base for a push API request: it carries the target uri, a PushTaskKey derived from it, a request
 * header and the TaskCompletionSource that receives the outcome. Subclasses decide in onResult how
 * a raw result maps to success or failure.
 */
package com.hihonor.push.sdk;

import android.util.Log;

import com.hihonor.push.sdk.common.RequestHeader;

public abstract class PushApiTask<ApiResult> {
    public final ApiClient client;
    public RequestHeader header;
    public final PushTaskKey key;
    public TaskCompletionSource<ApiResult> listener;
    public final String uri;

    public PushApiTask(String uri, ApiClient client) {
        this.uri = uri;
        this.client = client;
        this.key = PushTaskKey.of(uri);
    }

    /**
     * A null listener is treated as a cancelled task, so the outcome is dropped and only logged.
     */
    public final void deliver(PushException exception, Object result) {
        if (listener != null) {
            onResult(exception, result);
        } else {
            Log.e("TaskApiCall", "This Task has been canceled, uri:" + uri);
        }
    }

    public abstract void onResult(PushException exception, Object result);
}
