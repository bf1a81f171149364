package unnamed;

/**
 * A named unit of work posted as a Message's obj to the voice SDK's queue handlers
 * (QueueHandler, QueueWorkerHandler, NamedQueueHandler2), which run it and log its name when it
 * takes too long.
 */
public abstract class QueueJob implements Runnable {
    public final String mJobName;

    public QueueJob(String jobName) {
        this.mJobName = jobName;
    }
}
