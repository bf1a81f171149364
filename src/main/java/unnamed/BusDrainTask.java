/*
 * Drains the dispatcher's queue on whatever thread runs it, passing each polled item to
 * dispatcher.process until poll returns null, then clears dispatcher.isRunning; instrumentation
 * hooks wrap the whole run.
 */
package unnamed;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class BusDrainTask implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final TaskQueueDispatcher dispatcher;

    public BusDrainTask(TaskQueueDispatcher taskQueueDispatcher) {
        this.dispatcher = taskQueueDispatcher;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        while (true) {
            Object objPoll = this.dispatcher.queue.poll();
            if (objPoll == null) {
                break;
            }
            // Each item gets its own try, so a throwing item is logged and the loop moves on to
            // the next.
            try {
                LogUtils logUtils = LogUtils.INSTANCE;
                objPoll.toString();
                this.dispatcher.process(objPoll);
            } catch (Throwable th) {
                LogUtils logUtils2 = LogUtils.INSTANCE;
                logUtils2.e("bustask", "loop", th);
            }
        }
        this.dispatcher.isRunning.set(false);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
