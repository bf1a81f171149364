package unnamed;

/** The serial executor whose next task SerialExecutorTask schedules after running its own; written from that call. */
public interface SerialExecutor {
    void scheduleNext();
}
