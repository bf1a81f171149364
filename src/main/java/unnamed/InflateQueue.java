package unnamed;

import android.view.View;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The views one AsyncLayoutLoader pre-inflates for its layout: InflateTask adds each inflated view and
 * counts it in pending; pollView takes them out, and the loader is finished once pending has reached
 * capacity and the queue is empty.
 */
public final class InflateQueue {
    public final AsyncLayoutLoader loader;
    public final int capacity;
    public final ArrayBlockingQueue<View> pollQueue;
    public final AtomicInteger pending = new AtomicInteger(0);

    public InflateQueue(AsyncLayoutLoader loader, int capacity) {
        this.loader = loader;
        this.capacity = capacity;
        // The queue holds at most the views this loader asked for (one at least, as the queue needs).
        this.pollQueue = new ArrayBlockingQueue<>(Math.max(capacity, 1));
    }
}
