package com.hihonor.hianalytics.threads;

/**
 * Stand-in for the hianalytics SDK's task interface {@code com.hihonor.hianalytics.threads.Task} (the maker's
 * outside analytics SDK, which no registry serves): a unit of work that its task threads run.
 */
public interface Task {
    void run();
}
