/*
 * Turns download events into a two-argument Kotlin function, with the behaviour chosen by a type
 * code fixed at construction. A state change is only forwarded to the manager. A failure or a
 * success ends the current session, drops the task's pending callback and starts the next task.
 * The first argument is always the task id. The second is a DownloadState, a DownloadError or a
 * file path, depending on the code.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

public final class DownloadManagerCallback implements Function2 {
    // 0: state change, 1: failure, any other value: success
    public final int callbackType;
    /**
     * Manager whose listeners, session and pending-callback state every call acts on.
     */
    public final DownloadManager2 downloadManager;

    public DownloadManagerCallback(DownloadManager2 downloadManager2, int i) {
        this.callbackType = i;
        this.downloadManager = downloadManager2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.callbackType;
        DownloadManager2 downloadManager2 = this.downloadManager;
        String taskId = (String) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(downloadManager2, "this$0");
                Intrinsics.checkNotNullParameter(taskId, "taskId");
                Intrinsics.checkNotNullParameter((DownloadState) obj2, "downloadState");
                downloadManager2.notifyStateChange(taskId, (DownloadState) obj2);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(downloadManager2, "this$0");
                Intrinsics.checkNotNullParameter(taskId, "taskId");
                downloadManager2.notifyFailed(taskId, (DownloadError) obj2);
                // On failure only the current session's scope is cancelled, and that is done
                // before the field is cleared so the running work does not outlive it.
                DownloadTaskRunner downloadTaskRunner = downloadManager2.currentSession;
                if (downloadTaskRunner != null) {
                    downloadTaskRunner.cancelScope();
                }
                downloadManager2.currentSession = null;
                // Removes the finished task's callback before startNextTask, so the queue moves on
                // with this task's bookkeeping already cleared.
                downloadManager2.pendingCallbacks.remove(taskId);
                downloadManager2.startNextTask();
                return unit;
            default:
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(downloadManager2, "this$0");
                Intrinsics.checkNotNullParameter(taskId, "taskId");
                Intrinsics.checkNotNullParameter(str, "filePath");
                Logger.log("DownloadManager", "notifySuccess taskId:".concat(taskId));
                List list = (List) downloadManager2.listenersByTask.get(taskId);
                if (list != null) {
                    // Loops over a copy of the listener list, so a listener that adds or removes
                    // listeners during onDownloadSuccess does not disturb the iteration.
                    Iterator it = CollectionsKt.toList(list).iterator();
                    while (it.hasNext()) {
                        ((DownloadListener2) it.next()).onDownloadSuccess(taskId, str);
                    }
                }
                // Success closes all sessions through the manager, whereas failure cancels only
                // the current one. After that the same clear, remove and start-next order follows.
                downloadManager2.closeAllSessions();
                downloadManager2.currentSession = null;
                downloadManager2.pendingCallbacks.remove(taskId);
                downloadManager2.startNextTask();
                return unit;
        }
    }
}
