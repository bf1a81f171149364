/*
 * Handler whose messages carry their real work in obj. A NamedJobRunnable is run directly, a
 * wrapped Message is dispatched through the normal Handler path, and anything else only triggers a
 * warning. Every dispatch is timed, and slow ones are logged under the handler's name and a job
 * code.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.hihonor.search.utils.LogUtils;
import kotlin.ResultKt;

// 记录耗时长的方法调用
public final class LoggingQueueHandler extends Handler {
    private String mName;
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    public LoggingQueueHandler(String name, Looper looper, Callback callback) {
        super(looper, callback);
        this.mName = name;
    }

    @Override
    public void dispatchMessage(Message msg) {
        long start = System.currentTimeMillis();
        String code;
        Object obj = msg.obj;
        if (obj instanceof NamedJobRunnable) {
            NamedJobRunnable task = (NamedJobRunnable) msg.obj;
            code = task.mJobName;
            task.run();
        } else if (obj instanceof Message) {
            Message m = (Message) msg.obj;
            code = String.valueOf(m.what);
            // Only the inner message goes through super, so the outer message's own what and
            // callback are never used.
            super.dispatchMessage(m);
        } else {
            LogUtils.INSTANCE.w("AsrQueueWorker", "invalid type");
            code = null;
        }
        // Elapsed time is measured on the wall clock; for example, a job taking 6200 ms is logged
        // and one taking 4999 ms is not, and the code is null when obj has an unknown type.
        long consume = System.currentTimeMillis() - start;
        // 单个操作超过5秒，打印日志
        if (consume >= 5000) {
            StringBuilder sb = new StringBuilder();
            StringUtils3.appendFour(sb, this.mName, "_", code, " msg consume too long ");
            sb.append(consume);
            LogUtils.INSTANCE.w("AsrQueueWorker", sb.toString());
        }
    }
}
