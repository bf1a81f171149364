package unnamed;

public final class BackgroundThread extends Thread {

    final WorkerThreadFactory factory;

    public BackgroundThread(WorkerThreadFactory workerThreadFactory, Runnable runnable) {
        super(runnable);
        this.factory = workerThreadFactory;
    }

    /**
     * The priority is set inside run, so it applies to this new thread rather than the creating
     * one.
     */
    public void run() {
        // On Android a larger value means lower scheduling priority.
        android.os.Process.setThreadPriority(9);
        super.run();
    }
}
