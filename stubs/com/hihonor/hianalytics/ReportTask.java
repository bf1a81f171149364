package com.hihonor.hianalytics;

/**
 * Stand-in for the hianalytics SDK's task type {@code com.hihonor.hianalytics.ReportTask} (the maker's outside
 * analytics SDK, which no registry serves): a piece of the SDK's report scheduling that TaskExecutor runs.
 */
public abstract class ReportTask implements Runnable {
}
