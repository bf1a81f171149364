/*
 * Handler that runs queued jobs or nested messages and logs any that take five seconds or more.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public final class QueueHandler extends Handler {
    private String mName;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public QueueHandler(String str, Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.mName = str;
    }

    @Override // android.os.Handler
    public void dispatchMessage(Message message) {
        // Timing uses wall-clock time and covers only the work below. A job's name comes from
        // mJobName and a nested Message's from its what value. Any other payload is logged as
        // invalid and nothing runs.
        long currentTimeMillis = System.currentTimeMillis();
        Object obj = message.obj;
        String str = null;
        if (obj instanceof QueueJob) {
            QueueJob queueJob = (QueueJob) obj;
            str = queueJob.mJobName;
            queueJob.run();
        } else if (obj instanceof Message) {
            Message message2 = (Message) obj;
            str = String.valueOf(message2.what);
            // The nested Message goes through Handler's normal dispatch on this handler, so its
            // own callback, the handler callback or handleMessage gets it, not the outer message.
            super.dispatchMessage(message2);
        } else {
            LogUtil.error("VSQueueWorker", "invalid type");
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The threshold is inclusive. A handler named tts that spends 6200 ms on message what 3
        // logs "tts_3 msg consume too long 6200"; an invalid payload shows "null" as its name.
        if (currentTimeMillis2 >= 5000) {
            StringBuilder builder = new StringBuilder();
            builder.append(this.mName).append("_").append(str).append(" msg consume too long ");
            LogUtil.error("VSQueueWorker", builder.append(currentTimeMillis2).toString());
        }
    }
}
