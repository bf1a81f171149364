/*
 * Continuation state for SearchCallbackHub.handleUploadCmd; on resume it stores the result and
 * calls that method again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadCmdContinuation extends ContinuationImpl {
    public final SearchCallbackHub owner;
    public Object result;
    public int label;

    public UploadCmdContinuation(SearchCallbackHub searchCallbackHub, CoroutineContinuation continuation) {
        super(continuation);
        this.owner = searchCallbackHub;
    }

    @Override // kotlin.coroutines.jvm.internal.ContinuationImpl
    public final Object invokeSuspend(Object obj) throws CoroutineException {
        this.result = obj;
        // Setting the high bit of label marks this call as a resume, so the label alone can tell
        // it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleUploadCmd(null, null, this);
    }
}
