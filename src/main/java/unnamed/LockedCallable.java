/*
 * Callable that maintains a TaskQueue2 under the queue's own monitor: it trims the queue to size
 * and, when the queue reports that it needs a rebuild, rebuilds it and zeroes its
 * redundant-operation count. It does nothing once the queue's writer is null. Instrumentation pre
 * and post hooks surround both call and callLocked, so one call runs each hook twice.
 */
package unnamed;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

import java.util.concurrent.Callable;

public final class LockedCallable implements Callable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final TaskQueue2 queue;

    public LockedCallable(TaskQueue2 taskQueue2) {
        this.queue = taskQueue2;
    }

    @Override
    public Object call() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        Void result = callLocked();
        // If callLocked throws, this post hook is skipped; only the one in callLocked's finally
        // block runs.
        NBSRunnableInstrumentation.sufRunMethod(this);
        return result;
    }

    public Void callLocked() throws Exception {
        NBSRunnableInstrumentation.preRunMethod(this);
        try {
            // Any other code that synchronizes on the same queue cannot interleave with the trim,
            // check and rebuild below.
            synchronized (this.queue) {
                // A null writer returns at once, with no trimming and no rebuild.
                if (this.queue.writer == null) {
                    return null;
                }
                this.queue.trimToSize();
                TaskQueue2 taskQueue2 = this.queue;
                boolean needsRebuild = taskQueue2.needsRebuild();
                if (needsRebuild) {
                    this.queue.rebuild();
                    // The count is zeroed only after a rebuild, not after trimming alone.
                    this.queue.redundantOpCount = 0;
                }
                return null;
            }
        } finally {
            // Runs after the lock is released, on both the normal and the exception path.
            NBSRunnableInstrumentation.sufRunMethod(this);
        }
    }
}
