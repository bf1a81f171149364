package unnamed;

import android.os.Process;

/**
 * Thread that sets its own priority when it starts running.
 */
public final class PriorityThread extends Thread {
    private final int mPriority;

    public PriorityThread(Runnable runnable, String name, int priority) {
        super(runnable, name);
        this.mPriority = priority;
    }

    @Override
    public void run() {
        // This is set inside run because Process.setThreadPriority applies to the calling thread,
        // which is this new thread.
        Process.setThreadPriority(this.mPriority);
        super.run();
    }
}
