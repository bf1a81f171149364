/*
 * Handler whose messages carry the real work in obj. A NamedRunnable is run directly, a nested
 * Message is dispatched through the normal Handler path, and anything else is only logged. Each
 * dispatch is timed, and one taking 5000 ms or more is logged with the handler name, the job name
 * or the inner message's what, and the elapsed milliseconds.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;

/**
 * 内部handler， 用于具体执行任务执行
 *
 * Internal handler for task execution.
 *
 */
public final class QueueWorkerHandler2 extends Handler {
    public transient NBSRunnableInspect nbsHandler;
    private final String mName;

    public QueueWorkerHandler2(final String name, final Looper looper, final Callback callback) {
        super(looper, callback);
        this.nbsHandler = new NBSRunnableInspect();
        this.mName = name;
    }

    @Override
    public void dispatchMessage(final Message msg) {
        final long stared = System.currentTimeMillis();
        String msgName = null;
        if (msg.obj instanceof NamedRunnable) {
            final String name = ((NamedRunnable) msg.obj).mJobName;
            ((NamedRunnable) msg.obj).run();
            msgName = name;
        } else if (msg.obj instanceof Message) {
            final String mMsgWhat = String.valueOf(((Message) msg.obj).what);
            super.dispatchMessage((Message) msg.obj);
            msgName = mMsgWhat;
        } else {
            // For an unsupported obj, msgName stays null, but the timing check below still runs.
            EngineLog.logWarning("AsrQueueWorker", "invalid type");
        }
        long consumed = System.currentTimeMillis() - stared;
        if (consumed >= 5000L) {
            final StringBuilder sb = new StringBuilder();
            StringUtils3.appendFour(sb, mName, "_", msgName, " msg consume too long ");
            sb.append(consumed);
            EngineLog.logWarning("AsrQueueWorker", sb.toString());
        }
    }
}
