/*
 * Keeps the state of a suspended SearchStateCollector.emit call and calls emit again with itself
 * on resume.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchStateEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final SearchStateCollector this$0;

    public SearchStateEmitContinuation(SearchStateCollector searchStateCollector, Continuation continuation2) {
        super(continuation2);
        this.this$0 = searchStateCollector;
    }

    @Override // unnamed.SuspendingContinuation3
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit tells emit that this call resumes at the saved label. The null value is
        // never read, because the state lives here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
