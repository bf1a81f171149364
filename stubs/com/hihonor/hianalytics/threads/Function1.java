package com.hihonor.hianalytics.threads;

/**
 * Stand-in for the hianalytics SDK's task body interface {@code com.hihonor.hianalytics.threads.Function1} (the
 * maker's outside analytics SDK, which no registry serves): a task that runs and gives a result. Analytics is a
 * plain stand-in here; nothing is sent.
 */
public interface Function1 {
    Object apply();
}
