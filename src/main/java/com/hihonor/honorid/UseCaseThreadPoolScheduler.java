/*
 * Singleton UseCaseScheduler that runs tasks on a shared thread pool and delivers results on the
 * Android main thread. execute() hands runnables to the pool, and notifyResponse() posts a task to
 * a main-looper Handler that logs and then invokes the callback.
 */
package com.hihonor.honorid;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import cloud.melberio.common.log.AppLogger;

/**
 * UseCaseThreadPoolScheduler
 */
public final class UseCaseThreadPoolScheduler implements UseCaseScheduler {


    private static final BlockingQueue<Runnable> taskQueue = new LinkedBlockingQueue<>();

    private static final int cpuCount = Runtime.getRuntime().availableProcessors();

    /**
     * Clamps cpuCount - 1 to the range 2..4: with 8 cores, min(7, 4) gives 4; with 1 core, min(0,
     * 4) is 0, which is raised to 2.
     */
    private static final int corePoolSize = Math.max(2, Math.min(cpuCount - 1, 4));

    /**
     * On 8 cores this is 17; it stays at or above corePoolSize, e.g. 3 against 2 on a single core.
     */
    private static final int maxPoolSize = cpuCount * 2 + 1;

    private final Handler mainHandler;

    private String label = "for findbugs should be delete";

    private static UseCaseThreadPoolScheduler instance;

    private ThreadPoolExecutor threadPool;



    public static String getLabel(final UseCaseThreadPoolScheduler info) {
        return info.label;
    }

    public static UseCaseThreadPoolScheduler getInstance() {
        synchronized (UseCaseThreadPoolScheduler.class) {
            if (instance == null) {
                instance = new UseCaseThreadPoolScheduler();
            }
            return instance;
        }
    }

    @Override
    public void execute(final Runnable runnable) {
        threadPool.execute(runnable);
    }

    @Override
    public void notifyResponse(final Bundle response, final UseCase.Callback2 callback) {
        mainHandler.post(new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                AppLogger.info("UseCaseThreadPoolScheduler", "notifyResponse "
                        + getLabel(UseCaseThreadPoolScheduler.this), true);
                // A null callback is skipped, so a use case whose caller passed no callback
                // finishes without notifying anyone.
                if (callback != null) {
                    callback.onSuccess(response);
                }
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        });
    }

    private UseCaseThreadPoolScheduler() {
        mainHandler = new Handler(Looper.getMainLooper());
        // An unbounded LinkedBlockingQueue never reports full, and the executor only starts
        // threads beyond corePoolSize when the queue is full. Extra tasks therefore wait in the
        // queue, and maxPoolSize and the 30-second idle timeout for threads above core size do not
        // come into play.
        threadPool = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 30, TimeUnit.SECONDS, taskQueue);
    }


}
