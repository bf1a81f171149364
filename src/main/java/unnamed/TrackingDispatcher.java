package unnamed;

import com.hihonor.search.utils.LogUtils;

/**
 * TrackingController's drain task: on its single-thread executor it sends each queued
 * TrackingEvent through reportUrlList (business type = the event's kind), then clears
 * workerRunning so the next queued event starts it again.
 */
public final class TrackingDispatcher implements Runnable {

    @Override
    public void run() {
        while (true) {
            TrackingEvent event = TrackingController.pendingEvents.poll();
            if (event == null) {
                TrackingController.workerRunning.set(false);
                // An event queued after the poll but before the flag was cleared found the worker
                // still running: take it over unless another call has restarted the task.
                if (TrackingController.pendingEvents.isEmpty()
                        || !TrackingController.workerRunning.compareAndSet(false, true)) {
                    return;
                }
                continue;
            }
            try {
                TrackingController.reportUrlList(event.moduleName, String.valueOf(event.kind), event.params);
            } catch (Throwable th) {
                LogUtils.INSTANCE.e("TrackingController", "report fail module=" + event.moduleName, th);
            }
        }
    }
}
