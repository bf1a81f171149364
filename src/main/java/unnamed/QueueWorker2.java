/*
 * Drains a TaskQueue on the thread that runs it. It repeatedly removes the next element from d and
 * hands it to b until f is true, with NBS instrumentation hooks around the loop.
 */
package unnamed;

import okhttp3.internal.concurrent.TaskQueue;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class QueueWorker2 implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final TaskQueue taskQueue;

    public QueueWorker2(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }

    @Override // java.lang.Runnable
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        TaskQueue taskQueue = this.taskQueue;
        while (!taskQueue.f) {
            try {
                taskQueue.b(taskQueue.d.remove());
            } catch (InterruptedException e) {
                // Restores the interrupt status and keeps looping, so only f ends the loop.
                Thread.currentThread().interrupt();
            }
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
