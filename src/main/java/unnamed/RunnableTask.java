/*
 * Timed task that runs a wrapped Runnable, taking its submission time and blocking flag from the
 * superclass.
 */
package unnamed;

public final class RunnableTask extends TimedTask {
    public final Runnable block;

    public RunnableTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.block = runnable;
    }

    @Override
    public void run() {
        this.block.run();
    }

    @Override
    public String toString() {
        // Builds text such as "Task[MyRunnable@<hex>, 500, Non-blocking]", with the block's class
        // name, its hex address, the submission time, and Blocking when taskContext is true.
        StringBuilder sb = new StringBuilder("Task[");
        sb.append(this.block.getClass().getSimpleName());
        sb.append('@');
        sb.append(ImageHeaderParserUtils.getHexAddress(this.block));
        sb.append(", ");
        sb.append(this.submissionTime);
        sb.append(", ");
        String schedulerName = TaskDefaults.schedulerName;
        return sb.append(this.taskContext ? "Blocking" : "Non-blocking").append(']').toString();
    }
}
