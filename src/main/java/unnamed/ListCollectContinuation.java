/*
 * Resumes a suspended toCollection call: it stores the resumed value, then calls
 * FlowKt.toCollection again with itself as the continuation. items holds the list being filled
 * across suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowKt;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ListCollectContinuation extends ContinuationImpl {
    public ArrayList items;
    public int label;

    public Object result;

    public ListCollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label follows the Kotlin convention for marking the call as a
        // resumption.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.toCollection(null, null, this);
    }
}
