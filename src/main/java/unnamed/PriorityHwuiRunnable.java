/*
 * Raises the hwuiTask0 thread to priority -20 on behalf of a HomeAnimController. The controller
 * caches the thread's TID between runs, and the TID is looked up again when it is unset (-1) or
 * now names another thread. The work runs inside a trace section that is closed in finally, all
 * between run-instrumentation calls.
 */
package unnamed;

import android.os.Trace;

import com.hihonor.search.utils.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public final class PriorityHwuiRunnable implements Runnable {
  public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

  final HomeAnimController homeAnimController;

  public PriorityHwuiRunnable(final HomeAnimController controller) {homeAnimController = controller;}

  @Override
  public void run() {
    NBSRunnableInstrumentation.preRunMethod(this);
    final HomeAnimController controller = this.homeAnimController;
    Trace.beginSection("prioritizeHwuiTask");

    try {
      if (controller.hwuiThreadTid == -1) {
        // 首次查找
        controller.hwuiThreadTid = ThreadUtils.getHwuiThreadTid();
      } else {
        // 校验 TID 是否仍然是 hwuiTask0
        String currentName = ThreadUtils.getThreadNameById(controller.hwuiThreadTid);
        // Putting the constant first makes a null name count as a mismatch, which forces a fresh
        // lookup.
        if (!"hwuiTask0".equals(currentName)) {
          // TID 已失效，重新查找
          controller.hwuiThreadTid = ThreadUtils.getHwuiThreadTid();
        }
      }

      // Reads the priority only when the lookup found a TID.
      if (controller.hwuiThreadTid != -1) {
        // The priority is stored on the controller before any change, so it keeps the value from
        // before the raise.
        controller.originalPriority = android.os.Process.getThreadPriority(controller.hwuiThreadTid);
        // Skips a thread already at -20 so the log is not repeated.
        if (controller.originalPriority != -20) {
          android.os.Process.setThreadPriority(controller.hwuiThreadTid, -20);

          // The log adds 120 to the nice value: an original of 0 prints 120, and the target -20
          // plus 120 gives the fixed 100.
          LogUtils.INSTANCE.i("HomeAnim",
            "priority from " + (controller.originalPriority + 120) + " -> 100");
        }
      }
    } finally {
      Trace.endSection();
    }
    NBSRunnableInstrumentation.sufRunMethod(this);
  }
}
