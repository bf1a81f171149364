// Stand-in for the push SDK's request sender (com.hihonor.push.sdk), which no registry serves: the device's push
// service is not rebuilt, so every request fails at once with ERROR_NOT_SUPPORTED and its task completes with that.
package com.hihonor.push.sdk;

public final class PushApiInvoker {
    public static final PushApiInvoker instance = new PushApiInvoker();

    public Task invoke(PushApiTask apiTask) {
        TaskCompletionSource source = new TaskCompletionSource();
        apiTask.listener = source;
        apiTask.deliver(PushErrorCode.ERROR_NOT_SUPPORTED.toException(), null);
        return source.task;
    }
}
