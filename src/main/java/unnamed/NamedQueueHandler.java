/*
 * Handler for a named queue that runs each message's payload in place of the message itself: a
 * NamedRunnable2 is run directly, a nested Message goes to the base dispatch, and anything else is
 * logged as invalid. Each dispatch is timed, and a warning is logged when it takes 5 seconds or
 * more.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

public final class NamedQueueHandler extends Handler
{
    private String mName;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    
    public NamedQueueHandler(String name, Looper looper, Callback callback) {
        super(looper, callback);
        mName = name;
    }

    @Override
    public void dispatchMessage(Message msg) {
        String name = null;
        long startTime = System.currentTimeMillis();
        // Only msg.obj is dispatched; the outer message is never passed to the base dispatch.
        if (msg.obj instanceof NamedRunnable2) {
            NamedRunnable2 runnable = (NamedRunnable2) msg.obj;
            name = runnable.mJobName;
            runnable.run();
        } else if (msg.obj instanceof Message) {
            Message message = (Message) msg.obj;
            // A nested message is named by its what code in the slow-dispatch warning.
            name = String.valueOf(message.what);
            super.dispatchMessage(message);
        } else {
            LogUtils.INSTANCE.w("AsrQueueWorker","invalid type");
        }
        long consumeTime = System.currentTimeMillis() - startTime;
        if (consumeTime >= 5000L) { // 5s
            // Example: handler q running job j for 6000 ms logs q_j msg consume too long 6000; for
            // an invalid payload the name part is null.
            String builder = mName + "_" + name + " msg consume too long " + consumeTime;
            LogUtils.INSTANCE.w("AsrQueueWorker",builder);
        }
    }

}
