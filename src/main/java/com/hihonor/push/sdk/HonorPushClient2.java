/*
 * Holds the process-wide client: its init configuration and a pair of executors, one for
 * background work and one for main-thread callbacks. getContext works only after config has been
 * set. await lets background code block on a Task until it finishes, fails or times out.
 */
package com.hihonor.push.sdk;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class HonorPushClient2 {
    public static final HonorPushClient2 instance = new HonorPushClient2();
    public InitConfig config;
    public final CallbackExecutors executors;

    public HonorPushClient2() {
        PushExecutors.getThreadPool();
        PushExecutors.getMainExecutor();
        Executor threadPool = PushExecutors.getThreadPool();
        Executor mainExecutor = PushExecutors.getMainExecutor();
        // Background work and main-thread callbacks use the shared, lazily built executors from
        // PushExecutors.
        CallbackExecutors callbackExecutors = new CallbackExecutors();
        callbackExecutors.threadPool = threadPool;
        callbackExecutors.mainExecutor = mainExecutor;
        executors = callbackExecutors;
    }

    // Blocks until the task completes, for at most 10 seconds.
    public static Object await(HonorPushClient2 client, Task task)
            throws InterruptedException, ExecutionException, TimeoutException {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Waiting here would block the UI thread for up to 10 seconds, so such callers get an
        // IllegalStateException instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("await must not be called on the UI thread");
        }
        boolean isDone;
        synchronized (task.lock) {
            isDone = task.done;
        }
        // If the Task finishes between the check above and addListener, addListener runs the
        // handler at once, so the completion is not missed.
        if (!isDone) {
            BlockingTaskListener blockingTaskListener = new BlockingTaskListener();
            task.addListener(new TaskCompleteForwarder(blockingTaskListener));
            if (!blockingTaskListener.latch.await(10000, timeUnit)) {
                throw new TimeoutException("Timed out waiting for Task");
            }
        }
        // A failed Task surfaces as an ExecutionException whose cause is the Task's stored
        // exception, and ApiCallRunnable unwraps a PushException cause to keep its code.
        if (task.isSuccessful()) {
            return task.getResult();
        }
        Exception exception;
        synchronized (task.lock) {
            exception = task.exception;
        }
        throw new ExecutionException(exception);
    }

    public boolean isAvailable(Context context) {
        if (context == null) {
            throw new NullPointerException("context must not be null.");
        } else if (AvailabilityChecker.checkAvailability(context, AvailabilityChecker.resolveIdentity(context)) == 0) {
            return true;
        } else {
            return false;
        }
    }

    public Context getContext() {
        InitConfig initConfig;
        // Locks the shared static instance rather than this object. A null config means the SDK is
        // not initialized, and the caller gets a RuntimeException wrapping the not-initialized
        // PushException.
        synchronized (instance) {
            initConfig = this.config;
            if (initConfig == null) {
                SdkLog.warn("verifySdkInitialized sdk not initialized");
                throw new RuntimeException(PushErrorCode.ERROR_NOT_INITIALIZED.toException());
            }
        }
        return initConfig.context;
    }
}
