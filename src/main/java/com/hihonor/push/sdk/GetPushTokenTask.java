/*
 * Turns the raw outcome of a push-token request into a result or a failure on the task's
 * TaskCompletionSource.
 */
package com.hihonor.push.sdk;

import android.util.Log;

import com.hihonor.push.sdk.common.PushTokenResult;

public class GetPushTokenTask extends PushApiTask<PushTokenResult> {
    public GetPushTokenTask(String uri, ApiClient apiClient) {
        super(uri, apiClient);
    }

    @Override
    public void onResult(PushException e, Object result) {
        PushException exception;
        // A missing exception counts as an unknown error, so success must be signalled by a
        // PushException whose code is 0.
        if (e == null) {
            exception = PushErrorCode.ERROR_UNKNOWN.toException();
        } else {
            exception = e;
        }
        if (exception.code == 0) {
            // Code 0 with a result that is not a PushTokenResult, for example null, becomes an
            // internal error instead of being delivered.
            if (result instanceof PushTokenResult) {
                listener.setResult((PushTokenResult) result);
                return;
            } else {
                exception = PushErrorCode.ERROR_INTERNAL_ERROR.toException();
            }
        }
        Log.e("GetPushTokenTask", "task execute failed. error:" + exception.code);
        listener.setException(exception);
    }
}
