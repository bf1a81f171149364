/*
 * Starts one HandlerThread named QueueWorker at class load and exposes it through the shared
 * INSTANCE.
 */
package unnamed;

import android.os.HandlerThread;

public final class ThreadHolder2 {
    public static final ThreadHolder2 INSTANCE;
    public HandlerThread thread;

    static {
        ThreadHolder2 holder = new ThreadHolder2();
        // The thread is started before INSTANCE is assigned, so any caller reaching INSTANCE finds
        // it running.
        HandlerThread handlerThread = new HandlerThread("QueueWorker");
        handlerThread.start();
        holder.thread = handlerThread;
        INSTANCE = holder;
    }
}
