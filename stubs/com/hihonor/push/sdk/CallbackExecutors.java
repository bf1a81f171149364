// Stand-in for the push SDK's callback executors (com.hihonor.push.sdk), which no registry serves: the worker pool a
// call runs on and the main-thread executor its result is delivered on.
package com.hihonor.push.sdk;

import java.util.concurrent.Executor;

public class CallbackExecutors {
    public Executor threadPool;
    public Executor mainExecutor;

    public static void notifyError(CallbackExecutors owner, HonorPushCallback callback, int code, String message) {
        owner.mainExecutor.execute(new ErrorCallbackNotifier(owner, callback, code, message));
    }
}
