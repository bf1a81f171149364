/*
 * Creates one process-wide manager at class initialization and starts its HandlerThread before
 * INSTANCE becomes visible.
 */
package unnamed;

import android.os.HandlerThread;

public final class AsrQueueManager {
    public static final AsrQueueManager INSTANCE;

    public HandlerThread workerThread;

    static {
        AsrQueueManager manager = new AsrQueueManager();
        // ASR 队列的后台工作线程，创建时即启动
        HandlerThread thread = new HandlerThread("AsrQueueWorker");
        thread.start();
        manager.workerThread = thread;
        INSTANCE = manager;
    }
}
