/*
 * Process-wide singleton that owns one HandlerThread, created and started when the class first
 * initializes.
 */
package unnamed;

import android.os.HandlerThread;

public final class AsrWorkerQueue {
    public final HandlerThread workerThread;

    static {
        AsrWorkerQueue asrWorkerQueue = new AsrWorkerQueue();
        instance = asrWorkerQueue;
    }

    public AsrWorkerQueue() {
        HandlerThread thread = new HandlerThread("AsrQueueWorker");
        // Started at once, so the thread runs from class initialization on; this class never quits
        // it.
        thread.start();
        this.workerThread = thread;
    }

    public static final AsrWorkerQueue instance;
}
