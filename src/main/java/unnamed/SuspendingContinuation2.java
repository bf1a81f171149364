/*
 * Continuation frame for FileDownloadManager.startDownload that stores the resumed result and
 * re-enters startDownload with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingContinuation2 extends ContinuationImpl {
    public Object result;
    public int suspendState;
    public String tag;
    public boolean flag;
    public FileDownloadManager target;
    public final FileDownloadManager owner;

    public SuspendingContinuation2(FileDownloadManager fileDownloadManager, Continuation continuation) {
        super(continuation);
        this.owner = fileDownloadManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit and leaves the low bits unchanged.
        this.suspendState |= Integer.MIN_VALUE;
        return this.owner.startDownload(null, false, this);
    }
}
