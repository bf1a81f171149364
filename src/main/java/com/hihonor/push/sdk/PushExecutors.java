/*
 * Lazily creates and caches the SDK's two shared executors, one running work on the Android main
 * looper and one background thread pool. Both getters use double-checked locking on volatile
 * fields with one shared lock. Each executor is therefore built at most once, even under
 * concurrent first calls, and later calls skip the lock.
 */
package com.hihonor.push.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.MainThreadExecutor;

public final class PushExecutors {
    public static final PushExecutors instance = new PushExecutors();
    public volatile Executor mainExecutor;
    public volatile ExecutorService threadPool;
    public final Object lock = new Object();

    public static Executor getMainExecutor() {
        PushExecutors pushExecutors = instance;
        if (pushExecutors.mainExecutor == null) {
            synchronized (pushExecutors.lock) {
                if (pushExecutors.mainExecutor == null) {
                    pushExecutors.mainExecutor = new MainThreadExecutor(new Handler(Looper.getMainLooper()), 0);
                }
            }
        }
        return pushExecutors.mainExecutor;
    }

    public static Executor getThreadPool() {
        PushExecutors pushExecutors = instance;
        if (pushExecutors.threadPool == null) {
            synchronized (pushExecutors.lock) {
                if (pushExecutors.threadPool == null) {
                    pushExecutors.threadPool = pushExecutors.createThreadPool();
                }
            }
        }
        return pushExecutors.threadPool;
    }

    /**
     * Unlike getThreadPool, this builds a new, uncached pool on every call; nothing here keeps a
     * reference to it.
     */
    public static ExecutorService newThreadPool() {
        return instance.createThreadPool();
    }

    public final ExecutorService createThreadPool() {
        // Pending tasks wait in an unbounded LinkedBlockingQueue, so submissions are not rejected
        // for lack of capacity.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 10, 1, TimeUnit.SECONDS, new LinkedBlockingQueue());
        // Even the single core thread exits after 1 second idle, so an unused pool holds no
        // threads.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
