package unnamed;

/**
 * Task that adds a start time and a retry count to the base task; both start at zero.
 */
public final class NamedFetchTask extends BaseTask2 {
    public long startTime;
    public int retryCount;

    public NamedFetchTask(String str) {
        super(str);
    }

    public NamedFetchTask(String str, TaskOptions options) {
        super(str, options);
    }
}
