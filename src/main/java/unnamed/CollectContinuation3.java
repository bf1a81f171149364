/*
 * Resumes a suspended collect on a TransformingFlow2: the resumed value is stored in result, and
 * collect is called again on the same flow with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final TransformingFlow2 flow;

    public CollectContinuation3(TransformingFlow2 transformingFlow, Continuation continuation) {
        super(continuation);
        this.flow = transformingFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, which the Kotlin state-machine convention uses to mark the
        // call as a resumption.
        this.label |= Integer.MIN_VALUE;
        // Returns the collection result, or suspension if collection suspends again.
        return this.flow.collect(null, this);
    }
}
