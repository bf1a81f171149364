package unnamed;

/**
 * 带提交时间和任务上下文标志的任务基类
 *
 */
public abstract class TimedTask implements Runnable {
    /**
     * 提交时间
     */
    public long submissionTime;

    /**
     * 任务上下文标志
     */
    public boolean taskContext;

    /**
     * Constructor.
     *
     * @param submissionTime 提交时间.
     * @param taskContext 任务Context.
     */
    public TimedTask(long submissionTime, boolean taskContext) {
        this.submissionTime = submissionTime;
        this.taskContext = taskContext;
    }

    /**
     * Constructor.
     */
    public TimedTask() {
        // Defaults to submission time 0 and a false context flag.
        this(0L, false);
    }
}
