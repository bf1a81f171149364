package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public int result;
    public Object resultState;
    public final FileDownloadManager owner;
    public FileDownloadManager resumeTarget;

    public SuspendingContinuation4(FileDownloadManager fileDownloadManager, Continuation continuation) {
        super(continuation);
        this.owner = fileDownloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resultState = obj;
        // Sets the sign bit in result, then re-enters loadTaskList with this continuation to
        // resume it.
        this.result |= Integer.MIN_VALUE;
        return this.owner.loadTaskList(this);
    }
}
