/*
 * Runnable that hands a stored error code and message to a callback's onError when it is run.
 */
package com.hihonor.push.sdk;

import unnamed.PushResultCallback;

public class ErrorCallbackNotifier implements Runnable {
    public final HonorPushCallback callback;
    public final int code;
    public final String message;

    public ErrorCallbackNotifier(CallbackExecutors callbackExecutors, HonorPushCallback callback, int code, String message) {
        this.callback = callback;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        // A null callback makes this a no-op; a non-null one must be a PushResultCallback or the
        // cast throws ClassCastException.
        if (callback != null) {
            ((PushResultCallback) callback).onError(code, message);
        }
    }
}
