/*
 * Download listener that records when a task enters each state and reports the outcome when it
 * ends. Each state change stores an elapsed-realtime stamp in one of DownloadStageTracker's five
 * per-task maps. On success or failure the listener removes itself, attaches a stage summary to
 * the report object it was given, sends the report and clears the task's entries.
 */
package unnamed;

import android.os.SystemClock;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class TaskStateListener implements DownloadListener2 {

    public final String taskKey;

    public final DownloadReport taskRecord;

    public TaskStateListener(String taskKey, DownloadReport taskRecord) {
        this.taskKey = taskKey;
        this.taskRecord = taskRecord;
    }

    @Override
    public final void onDownloadFail(int errorCode, String statusMsg) {
        String taskKey = this.taskKey;
        TransferKit.removeListener(taskKey, this);
        // The first stage without a recorded time is the one the task stopped in.
        String currentStep = DownloadStageTracker.firstStageTimes.get(taskKey) == null ? "1"
                : DownloadStageTracker.secondStageTimes.get(taskKey) == null ? "2"
                : DownloadStageTracker.thirdStageTimes.get(taskKey) == null ? "3"
                : DownloadStageTracker.fourthStageTimes.get(taskKey) == null ? "4" : "";
        HashMap hashMap2 = DownloadStageTracker.firstStageTimes;
        DownloadReport report = this.taskRecord;
        // For example, with stamps for states 0 and 1 only, the step is "3"; with the first four
        // stages all stamped, the step is empty.
        report.stageInfo = DownloadStageTracker.buildStageSummary(taskKey, currentStep);
        // Error 2054 sends an extra report with status 3 and the preset reason first; the general
        // failure report below then sets status to 1 and sends the same object again.
        if (errorCode == 2054) {
            report.status = "3";
            report.reason = DownloadStageTracker.presetReason;
            DownloadStageTracker.report(report);
        }
        report.message = statusMsg;
        report.status = "1";
        DownloadStageTracker.report(report);
        DownloadStageTracker.clearTask(taskKey);
    }

    @Override
    public final void onDownloadStart(String taskId) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
    }

    @Override
    public final void onDownloadReset(String taskId) {
    }

    @Override
    public final void onDownloadSuccess(String taskId, String filePath) {
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        TransferKit.removeListener(taskId, this);
        DownloadReport report = this.taskRecord;
        report.getClass();
        report.status = "0";
        HashMap hashMap = DownloadStageTracker.firstStageTimes;
        report.stageInfo = DownloadStageTracker.buildStageSummary(taskId, "");
        DownloadStageTracker.report(report);
        DownloadStageTracker.clearTask(taskId);
    }

    @Override
    public final void onDownloadProgress(float speedMBs, long writtenBytes, long startOffset) {
    }

    @Override
    public final void onDownloadStateChanged(DownloadState state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // elapsedRealtime keeps counting during deep sleep and does not change with wall-clock
        // changes, so differences between stamps are durations.
        long now = SystemClock.elapsedRealtime();
        String taskKey = this.taskKey;
        // Ordinals 0 to 4 map to the five stage maps, and a repeated state replaces the earlier
        // stamp; any other ordinal throws.
        switch (state.ordinal()) {
            case 0:
                DownloadStageTracker.firstStageTimes.put(taskKey, now);
                return;
            case 1:
                DownloadStageTracker.secondStageTimes.put(taskKey, now);
                return;
            case 2:
                DownloadStageTracker.thirdStageTimes.put(taskKey, now);
                return;
            case 3:
                DownloadStageTracker.fourthStageTimes.put(taskKey, now);
                return;
            case 4:
                DownloadStageTracker.fifthStageTimes.put(taskKey, now);
                return;
            default:
                throw new CoroutineException(0, 0, 0);
        }
    }
}
