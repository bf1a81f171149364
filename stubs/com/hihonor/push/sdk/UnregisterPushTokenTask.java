// Stand-in for the push SDK's unregister-token request (com.hihonor.push.sdk), which no registry serves: the task that
// carries "up_msg_unregister_push_token"; code 0 completes it with no result, any other failure completes it with
// that failure.
package com.hihonor.push.sdk;

public class UnregisterPushTokenTask extends PushApiTask<Void> {
    public UnregisterPushTokenTask(String uri, ApiClient apiClient) {
        super(uri, apiClient);
    }

    @Override
    public void onResult(PushException e, Object result) {
        PushException exception = e == null ? PushErrorCode.ERROR_UNKNOWN.toException() : e;
        if (exception.code == 0) {
            listener.setResult(null);
            return;
        }
        listener.setException(exception);
    }
}
