/*
 * Process-wide holder for one HandlerThread named "VSQueueWorker", created and started when the
 * class is first loaded.
 */
package unnamed;

import android.os.HandlerThread;

public final class QueueThreadHolder {
    public static final QueueThreadHolder INSTANCE;
    public HandlerThread workerThread = null;

    static {
        android.os.HandlerThread handlerThread;
        QueueThreadHolder holder = new QueueThreadHolder();
        INSTANCE = holder;
        // The thread is started before INSTANCE can be read by others, so callers can use its
        // looper at once.
        handlerThread = new HandlerThread("VSQueueWorker");
        handlerThread.start();
        holder.workerThread = handlerThread;
    }
}
