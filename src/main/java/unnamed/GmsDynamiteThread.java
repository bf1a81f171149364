/*
 * Thread that lowers itself to the lowest priority and then waits on its own monitor until it is
 * interrupted, after which it ends.
 */
package unnamed;

public final class GmsDynamiteThread extends Thread {
    public GmsDynamiteThread(ThreadGroup threadGroup, String str) {
        // The name argument is ignored; every instance is named "GmsDynamite".
        super(threadGroup, "GmsDynamite");
    }

    @Override
    public final void run() {
        android.os.Process.setThreadPriority(19);

        synchronized (this) {
            try {
                while (true) {
                    // Loops so that a spurious wakeup just waits again; only an interrupt leaves
                    // the loop.
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
