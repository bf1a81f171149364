/*
 * Holds the suspended state of FileDownloadManager.loadTaskList. invokeSuspend stores the resume
 * value in result, sets the sign bit of resumeFlags so the call counts as a resumption, and
 * re-enters loadTaskList with this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadTaskListContinuation extends ContinuationImpl {
    public FileDownloadManager spareOwner;
    public Object result;
    public int resumeFlags;
    public final FileDownloadManager owner;

    public LoadTaskListContinuation(FileDownloadManager owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.loadTaskList(this);
    }
}
