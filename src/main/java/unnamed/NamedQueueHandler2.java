/*
 * Runs jobs or wrapped messages carried in a message's obj and logs any that takes 5 seconds or
 * more, tagged with the queue name.
 */
package unnamed;

import com.hihonor.intelligent.voicesdk.adapter.LogUtil;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public final class NamedQueueHandler2 extends Handler {
    private String mName;
    public transient NBSRunnableInspect nbsHandler;

    public NamedQueueHandler2(String mName, Looper looper, Handler.Callback callback) {
        super(looper, callback);
        this.nbsHandler = new NBSRunnableInspect();
        this.mName = mName;
    }

    @Override // android.os.Handler
    public final void dispatchMessage(Message msg) {
        String strValueOf;
        long jCurrentTimeMillis = System.currentTimeMillis();
        Object obj = msg.obj;
        // A QueueJob runs directly on this handler's looper thread, and its mJobName labels the
        // timing log.
        if (obj instanceof QueueJob) {
            QueueJob job = (QueueJob) obj;
            strValueOf = job.mJobName;
            job.run();
        } else if (obj instanceof Message) {
            Message innerMsg = (Message) obj;
            strValueOf = String.valueOf(innerMsg.what);
            // A wrapped Message goes through normal Handler dispatch, so its own callback, or else
            // the constructor's Callback and then handleMessage, decides what runs; its what value
            // labels the log.
            super.dispatchMessage(innerMsg);
        } else {
            LogUtil.info("QueueWorker", "invalid type");
            strValueOf = null;
        }
        long jCurrentTimeMillis2 = System.currentTimeMillis() - jCurrentTimeMillis;
        // Time is measured with the wall clock; a 6200 ms job on queue io logs "io_name msg
        // consume too long 6200", and an unknown payload logs with the label null.
        if (jCurrentTimeMillis2 >= 5000) {
            long number = jCurrentTimeMillis2;
            StringBuilder sb = new StringBuilder();
            sb.append(this.mName).append("_").append(strValueOf).append(" msg consume too long ");
            sb.append(number);
            LogUtil.info("QueueWorker", sb.toString());
        }
    }
}
