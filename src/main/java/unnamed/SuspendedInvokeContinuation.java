/*
 * Continuation of SearchCallbackHub.runAllSuspending that keeps the function's paused state (its
 * label, an iterator and collected values) so that it can resume where it stopped.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedInvokeContinuation extends ContinuationImpl {

    public int labelState;

    public Object result;

    public Iterator iterator;

    public Serializable values;
    public final SearchCallbackHub owner;

    public SuspendedInvokeContinuation(SearchCallbackHub searchCallbackHub, Continuation continuation) {
        super(continuation);
        this.owner = searchCallbackHub;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelState flags a resume, and runAllSuspending is then
        // re-entered with this object.
        this.labelState |= Integer.MIN_VALUE;
        return SearchCallbackHub.runAllSuspending(this.owner, null, null, this);
    }
}
