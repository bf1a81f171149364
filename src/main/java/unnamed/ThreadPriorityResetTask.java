/*
 * Restores the recorded thread's saved priority on the controller's thread when the task runs,
 * between the instrumentation hooks. Nothing happens when no thread id is recorded or the saved
 * priority is outside the range -20 to 19.
 */
package unnamed;

import android.os.Process;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import kotlin.ResultKt;

/**
 * 线程优先级重置任务
 */
public final class ThreadPriorityResetTask implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    final HomeAnimController controller;

    public ThreadPriorityResetTask(HomeAnimController homeAnimController) {
        this.controller = homeAnimController;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        HomeAnimController anim = controller;
        int hwuiTid = anim.hwuiThreadTid;
        // A thread id of -1 means no thread was recorded, so there is nothing to reset.
        if (hwuiTid != -1) {
            int originalPriority = anim.originalPriority;
            // The range -20 to 19 is the Linux nice range that Process.setThreadPriority accepts.
            if (originalPriority >= -20 && originalPriority <= 19) {
                try {
                    Process.setThreadPriority(hwuiTid, originalPriority);
                    LogUtils.INSTANCE.i("HomeAnim",
                        "hwuiTask priority reset from 100 -> " + (anim.originalPriority + 120));
                } catch (Throwable th) {
                    // Any failure to set the priority is wrapped and discarded, so the task never
                    // throws.
                    ResultKt.createFailure(th);
                }
            }
        }

        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
