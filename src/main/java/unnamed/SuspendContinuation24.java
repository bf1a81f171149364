/*
 * Continuation that keeps the local state of DownloadProgressCollector.handleTransferResult across
 * a suspension. When resumed, invokeSuspend stores the value in suspendResult and sets the top bit
 * of labelBits. It then calls handleTransferResult again with a null first argument and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation24 extends ContinuationImpl {
    public Object temp;
    public Object result;
    public Object suspendResult;
    public String name;
    public int labelBits;
    public final DownloadProgressCollector owner;

    public SuspendContinuation24(DownloadProgressCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object it) {
        suspendResult = it;
        labelBits |= 0x80000000;
        return this.owner.handleTransferResult(null, this);
    }
}
