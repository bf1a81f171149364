/*
 * Coroutine body that pauses one download task by id. invoke makes a fresh copy for the given
 * scope and runs its body once. The body scans the download service's task list and pauses the
 * first task whose id matches.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class PauseTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final FileDownloadManager owner;
    public final String taskId;

    public PauseTaskCoroutine(FileDownloadManager FileDownloadManager, String str,
            Continuation Continuation) {
        super(2, Continuation);
        this.owner = FileDownloadManager;
        this.taskId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation Continuation) {
        // Each run gets a new instance carrying the same owner and taskId, so one instance is not
        // reused across runs.
        return new PauseTaskCoroutine(this.owner, this.taskId, Continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PauseTaskCoroutine pauseTaskCoroutine = (PauseTaskCoroutine) create((CoroutineScope) obj,
                (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The body has no suspension point, so it completes within this call and Unit is returned
        // directly.
        pauseTaskCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object Continuation) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown before any task is touched.
        ResultKt.throwOnFailure(Continuation);
        this.owner.getClass();
        String taskId = this.taskId;
        Intrinsics.checkNotNullParameter(taskId, "taskId");
        this.owner.lock.getClass();
        // Stops at the first matching task; if no task has the id, nothing is paused and Unit is
        // still returned.
        for (DownloadTask downloadTask : DownloadServiceHolder.getInstance().tasks) {
            if (downloadTask.getTaskID().equals(taskId)) {
                downloadTask.pause();
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
