package com.hihonor.hianalytics.threads;

/**
 * Stand-in for the hianalytics SDK's task type {@code com.hihonor.hianalytics.threads.a} (shrunk name as the callers
 * write it; the maker's outside analytics SDK, which no registry serves): a task that the SDK's executors run, as the
 * app's task copies that implement it (TaskRunnable4) show.
 */
public interface a {
    void run();
}
