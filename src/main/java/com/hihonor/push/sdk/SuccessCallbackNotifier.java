/*
 * Runnable that delivers a stored result to a callback's onSuccess when run; ApiCallRunnable posts
 * it onto the main executor.
 */
package com.hihonor.push.sdk;

import unnamed.PushResultCallback;

public class SuccessCallbackNotifier implements Runnable {
    public final HonorPushCallback callback;
    public final Object result;

    public SuccessCallbackNotifier(CallbackExecutors callbackExecutors, HonorPushCallback callback, Object result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        // A null callback means nothing happens; otherwise it must be a PushResultCallback or the
        // cast throws.
        if (callback != null) {
            ((PushResultCallback) callback).onSuccess(result);
        }
    }
}
