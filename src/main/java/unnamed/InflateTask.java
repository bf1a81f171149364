/*
 * Background runnable that inflates one queued layout request against a MutableContextWrapper
 * around the application. It counts the result in the controller's inflate queue and enqueues any
 * view, then clears the request and releases it to ExecutorHolder3's shared cache for reuse. Every
 * field is nulled before release, so nothing may read the request after run. NBS instrumentation
 * brackets the work.
 */
package unnamed;

import android.content.MutableContextWrapper;
import android.view.View;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.jvm.internal.Intrinsics;

public final class InflateTask implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    final ExecutorHolder3 executor;

    private final InflateRequest request;

    public InflateTask(ExecutorHolder3 executorHolder, InflateRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        this.executor = executorHolder;
        this.request = request;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            MutableContextWrapper contextWrapper = new MutableContextWrapper(AppContextHolder2.getApplication());
            InflateRequest inflateRequest = request;
            RequestCallback listener = inflateRequest.listener;
            // A request with no listener leaves view null without inflating.
            inflateRequest.view = listener != null ? listener.inflate(contextWrapper, inflateRequest.container, Boolean.FALSE) : null;
        } catch (Exception e) {
            LogUtils logUtils = LogUtils.INSTANCE;
            RequestCallback requestCallback = request.listener;
            // The log names the resource id when a listener exists and prints null otherwise.
            logUtils.e("AsyncLayoutInflater", (requestCallback != null ? Integer.valueOf(requestCallback.resId) : null) + " Failed to inflate resource in the background!", e);
            // On failure the view stays null and nothing is queued to the cache.
            request.view = null;
        }
        InflateRequest inflateRequest = request;
        StateHolder2 controller = inflateRequest.controller;
        if (controller != null) {
            View view = inflateRequest.view;
            // A controller whose state has no inflate queue drops the view without counting it.
            InflateQueue cache = controller.state.inflateQueue;
            if (cache != null) {
                // A failed inflate still counts, so the loader can finish once every task is done.
                cache.pending.addAndGet(1);
                if (view != null) {
                    ((ArrayBlockingQueue) cache.pollQueue).add(view);
                }
            }
        }
        ExecutorHolder3 executor = this.executor;
        InflateRequest obj = request;
        executor.getClass();
        Intrinsics.checkNotNullParameter(obj, "obj");
        // Clearing before release keeps the pooled request from holding this run's view, container
        // or listener.
        obj.controller = null;
        obj.container = null;
        obj.listener = null;
        obj.view = null;
        ExecutorHolder3.cache.release(obj);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
