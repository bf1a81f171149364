/*
 * Runs a Callable on the thread executing this Runnable and reports the outcome to a
 * HonorPushCallback. A returned value goes to the main executor as a SuccessCallbackNotifier. Any
 * failure goes through CallbackExecutors.notifyError with an error code and message.
 */
package com.hihonor.push.sdk;

import java.util.concurrent.Callable;

public class ApiCallRunnable implements Runnable {
    public final Callable callable;
    public final HonorPushCallback callback;
    public final CallbackExecutors owner;

    public ApiCallRunnable(CallbackExecutors callbackExecutors, Callable callable, HonorPushCallback callback) {
        this.owner = callbackExecutors;
        this.callable = callable;
        this.callback = callback;
    }

    @Override
    public void run() {
        PushException exception;
        try {
            Object obj = this.callable.call();
            CallbackExecutors callbackExecutors = this.owner;
            // The success callback is posted to the main executor rather than called on this
            // worker thread.
            callbackExecutors.mainExecutor.execute(new SuccessCallbackNotifier(callbackExecutors, this.callback, obj));
            return;
        } catch (PushException e) {
            exception = e;
            CallbackExecutors.notifyError(owner, callback, exception.code, exception.message);
        } catch (Exception e) {
            // A wrapped failure, such as the ExecutionException thrown by HonorPushClient2.await
            // for a failed Task, keeps the code and message of the PushException inside it.
            if (e.getCause() instanceof PushException) {
                exception = (PushException) e.getCause();
                CallbackExecutors.notifyError(owner, callback, exception.code, exception.message);
            } else {
                // Any other exception is reported with the fixed code 8003003 and its own message,
                // which may be null.
                CallbackExecutors.notifyError(owner, callback, 8003003, e.getMessage());
            }
        }
    }
}
