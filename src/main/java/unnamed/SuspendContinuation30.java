/*
 * Holds the saved list, result and label of a suspended SearchCallbackHub.snapshotQuery call, and
 * resumes that call by invoking snapshotQuery again with this continuation.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation30 extends ContinuationImpl {
    public List savedList;
    public Object result;
    public int label;
    public final SearchCallbackHub reporter;

    public SuspendContinuation30(SearchCallbackHub reporter, Continuation continuation) {
        super(continuation);
        this.reporter = reporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the label as a resume of this frame.
        this.label |= Integer.MIN_VALUE;
        return this.reporter.snapshotQuery(null, null, null, this);
    }
}
