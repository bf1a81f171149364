package com.hihonor.hianalytics;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the hianalytics SDK's task runner {@code com.hihonor.hianalytics.TaskExecutor} (the maker's outside
 * analytics SDK, which no registry serves): submit runs a task on the SDK's one worker thread, post on the main
 * thread.
 */
public final class TaskExecutor {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static void submit(ReportTask task) {
        WORKER.execute(task);
    }

    public static void post(ReportTask task) {
        MAIN.post(task);
    }
}
