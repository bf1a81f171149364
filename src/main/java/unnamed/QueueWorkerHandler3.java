/*
 * Handler that treats each message as an envelope whose obj is either a JobRunnable, run directly,
 * or an inner Message, sent through the normal dispatch path. Each dispatch is timed. Any that
 * takes 5000 ms or more is logged with the handler name and either the job name or the inner
 * message's what value.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public final class QueueWorkerHandler3 extends Handler {
    private String mName;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public QueueWorkerHandler3(String name, Looper looper, Handler.Callback callback) {
        super(looper, callback);
        mName = name;
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message message) {
        long startTime = System.currentTimeMillis();
        Object obj = message.obj;
        String msgName = null;
        // Only the payload is acted on; the outer message's own what and callback are never
        // dispatched.
        if (obj instanceof JobRunnable) {
            JobRunnable jobRunnable = (JobRunnable) obj;
            msgName = jobRunnable.mJobName;
            jobRunnable.run();
        } else if (obj instanceof Message) {
            Message msg = (Message) obj;
            msgName = String.valueOf(msg.what);
            super.dispatchMessage(msg);
        } else {
            LogHelper.log("QueueWorker", "invalid type");
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime >= 5000) {
            StringBuilder sb = new StringBuilder();
            StringUtils3.appendFour(sb, mName, "_", msgName, " msg consume too long ");
            sb.append(consumeTime);
            LogHelper.log("QueueWorker", sb.toString());
        }
    }
}
