/*
 * Two shared executors, created once at class load, each given 3.
 */
package unnamed;

public abstract class TaskExecutors {
    public static final ThreadExecutor cpuExecutor = new ThreadExecutor(3);
    public static final MainThreadExecutor ioExecutor = new MainThreadExecutor(3);
}
