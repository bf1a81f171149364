/*
 * Holds one HandlerThread named QueueWorker, started during class initialization before INSTANCE
 * is published, so any user of INSTANCE gets a running thread.
 */
package unnamed;

import android.os.HandlerThread;

public final class QueueWorker {
    public static final QueueWorker INSTANCE;
    public HandlerThread thread;
    static {
        QueueWorker worker = new QueueWorker();
        HandlerThread t = new HandlerThread("QueueWorker");
        t.start();
        worker.thread = t;
        INSTANCE = worker;
    }

}
