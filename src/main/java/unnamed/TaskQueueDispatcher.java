/*
 * Lets producers post objects into a concurrent queue for an executor-run drain task, which
 * subclasses drive by implementing process. The compare-and-set on isRunning submits the drain
 * task only when the flag moves from false to true. No further task is submitted until something
 * sets it back to false.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class TaskQueueDispatcher {
    public final ExecutorService executor;
    public final ConcurrentLinkedQueue queue;
    public final AtomicBoolean isRunning;
    public final BusDrainTask drainTask;

    public TaskQueueDispatcher(ThreadPoolExecutor threadPoolExecutor) {
        this.executor = threadPoolExecutor;
        this.queue = new ConcurrentLinkedQueue();
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        this.isRunning = atomicBoolean;
        this.drainTask = new BusDrainTask(this);
    }

    public final void post(final Object obj) {
        Objects.toString(obj);
        // Enqueued before the flag check, so the item is already in the queue when any newly
        // started drain runs.
        enqueue(obj);
        if (this.isRunning.compareAndSet(false, true)) {
            final BusDrainTask busDrainTask = this.drainTask;
            this.executor.execute(busDrainTask);
        }
    }

    public abstract void process(Object obj);

    public void enqueue(Object obj) {
        this.queue.add(obj);
    }

    /**
     * Empties the queue only; isRunning is left as is.
     */
    public void clear() {
        this.queue.clear();
    }
}
