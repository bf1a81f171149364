/*
 * Holds one process-wide ThreadPoolExecutor built in the static initializer. It keeps 16 core
 * threads, allows up to 32, and ends idle extra threads after one minute. Its queue is bounded at
 * 512 tasks, and when it cannot accept a task RejectPolicy drops it with a warning instead of
 * throwing.
 */
package com.hihonor.oldbrain.search.common;

import com.hihonor.oldbrain.searchkit.util.Logger;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 线程执行池
 */
public class ThreadPool {
    /**
     * 执行池
     */
    public static final ExecutorService EXECUTOR;

    private static final String TAG = "ThreadPool";

    // Max alive time 1 minute
    private static final long ALIVE_TIME = 1L;

    // Executor thread pool size
    private static final int CORE_POOL_SIZE = 16;

    // Executor thread pool size
    private static final int MAX_POOL_SIZE = 32;

    // Executor queue size
    private static final int QUE_SIZE = 512;

    private ThreadPool() {
    }

    static {
        Logger.debug(TAG, "pool size: %s", CORE_POOL_SIZE);
        // Under ThreadPoolExecutor rules, threads beyond the 16 core ones are created only once
        // the 512-slot queue is full.
        EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, ALIVE_TIME, TimeUnit.MINUTES,
                new ArrayBlockingQueue<>(QUE_SIZE), new RejectPolicy());
    }

    /**
     * reject policy
     */
    public static class RejectPolicy implements RejectedExecutionHandler {
        private RejectPolicy() {
        }

        @Override
        public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
            // execute returns normally after this, so the caller cannot tell that its task was
            // discarded.
            Logger.warn(TAG, "thread pool is full, discard " + runnable);
        }
    }
}
