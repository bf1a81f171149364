/*
 * Runs queued work on the given Looper and times each message. A QueueJob in obj is run directly,
 * a Message in obj goes through the standard Handler dispatch, and anything else is only logged.
 * Any dispatch taking 5000 ms or more is logged with the handler name, the job name or inner what,
 * and the elapsed time.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public final class QueueWorkerHandler extends Handler{
    private String mName;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    public QueueWorkerHandler(String str, Looper looper, Callback callback) {
        super(looper, callback);
        this.mName = str;
    }
    @Override
    public void dispatchMessage(Message message) {
        String str;
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = message.obj;
        if (obj instanceof QueueJob) {
            QueueJob queueJob = (QueueJob) obj;
            String str2 = queueJob.mJobName;
            queueJob.run();
            str = str2;
        } else if (obj instanceof Message) {
            Message message2 = (Message) obj;
            str = String.valueOf(message2.what);
            // Only the wrapped message is dispatched; the outer message's own callback and what
            // are not.
            super.dispatchMessage(message2);
        } else {
            LogUtil.info("QueueWorker", "invalid type");
            str = null;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 >= 5000) {
            StringBuilder sb = new StringBuilder();
            sb.append(this.mName).append("_").append(str).append(" msg consume too long ");
            sb.append(currentTimeMillis2);
            LogUtil.info("QueueWorker", sb.toString());
        }
    }
}
