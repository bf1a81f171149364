/*
 * Continuation state for FileDownloadManager.collectDeletedTasks. It carries the label, an offset
 * and the owner across a suspension; on resume it stores the result, flags the label and re-enters
 * that method.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation18 extends ContinuationImpl {

    public final FileDownloadManager owner;
    public Object result;
    public int label;
    public long savedOffset;
    public FileDownloadManager savedOwner;

    public SuspendContinuation18(FileDownloadManager imageStorage, Continuation continuation) {
        super(continuation);
        this.owner = imageStorage;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectDeletedTasks with this continuation so it resumes from the stored
        // label; the result, possibly the suspension marker, is returned as is.
        Object obj2 = this.owner.collectDeletedTasks(null, this);
        return obj2;
    }
}
