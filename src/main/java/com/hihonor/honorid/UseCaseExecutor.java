/*
 * Runs a UseCase on a UseCaseScheduler and routes its result back through that same scheduler.
 * execute() stores the request values on the use case, replaces its callback with a
 * ResponseForwarder, and submits it wrapped in a UseCaseRunnable. When the use case calls
 * onSuccess on that forwarder, the bundle goes to scheduler.notifyResponse together with the
 * caller's original callback.
 */
package com.hihonor.honorid;

import android.os.Bundle;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * execute usecase
 *
 */

public final class UseCaseExecutor {

    private final UseCaseScheduler scheduler;

    public <T extends UseCase.RequestValues> void execute(final UseCase<T> useCase,
                                                          final T requestValues, final UseCase.Callback2 callback) {
        useCase.setRequestValues(requestValues);
        // The use case sees only the forwarder, so its result reaches the caller's callback by way
        // of the scheduler rather than directly on the worker thread.
        useCase.setCallback(new ResponseForwarder(callback, UseCaseExecutor.this));
        // Values and callback are set on the use case before scheduling because run() reads them
        // back on the scheduler's thread.
        scheduler.execute(new UseCaseRunnable(useCase));
    }

    public void notifyResponse(final Bundle response, final UseCase.Callback2 callback) {
        scheduler.notifyResponse(response, callback);
    }

    public UseCaseExecutor(final UseCaseScheduler useCaseScheduler) {
        scheduler = useCaseScheduler;
    }

    public static final class ResponseForwarder implements UseCase.Callback2 {

        private final UseCase.Callback2 callback;

        private final UseCaseExecutor executor;

        public ResponseForwarder(final UseCase.Callback2 callback, final UseCaseExecutor executor) {
            this.callback = callback;
            this.executor = executor;
        }

        @Override
        public void onSuccess(final Bundle response) {
            executor.notifyResponse(response, callback);
        }
    }

    @NBSInstrumented
    public static final class UseCaseRunnable implements Runnable {

        public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

        UseCase useCase;

        public UseCaseRunnable(final UseCase useCase) {
            this.useCase = useCase;
        }

        @Override
        public void run() {
            // Instrumentation hooks bracket the use case's work on the scheduler thread.
            NBSRunnableInstrumentation.preRunMethod(this);
            useCase.run();
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
