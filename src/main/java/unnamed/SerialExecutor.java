package unnamed;

/** The serial executor whose next task SerialExecutorTask schedules after running its own. */
public interface SerialExecutor {
    void scheduleNext();
}
