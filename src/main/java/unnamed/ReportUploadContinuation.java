/*
 * Holds the state of a suspended LocalAiUploadRepository.reportUploadResult call between
 * resumptions: saved locals, the resume result and the suspend label. invokeSuspend stores the
 * result and calls that method again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ReportUploadContinuation extends ContinuationImpl {

    public ValueHolder2 savedRequest;
    public ValueHolder2 savedResponse;
    public String savedKey;
    public Object savedResult;
    public long savedLong;
    public int suspendLabel;
    public final LocalAiUploadRepository owner;

    public ReportUploadContinuation(LocalAiUploadRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.savedResult = result;
        // Sets the sign bit, the Kotlin coroutine flag that lets reportUploadResult treat the call
        // as a resumption and reuse this object.
        this.suspendLabel = this.suspendLabel | Integer.MIN_VALUE;
        return owner.reportUploadResult(null, null, null, this);
    }
}
