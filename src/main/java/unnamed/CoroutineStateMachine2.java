/*
 * Continuation state for ContextOwner.execute. It keeps the iterator, collector, key and pending
 * value across suspensions. On resume it stores the result, sets the resume flag and calls execute
 * on the final owner again, passing itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineStateMachine2 extends ContinuationImpl {
    public ContextOwner receiver;
    public Object state;
    public Serializable serializedKey;
    public Object pendingValue;
    public ContextEntry collector;
    public Iterator iterator;
    public Object result;
    public int suspendFlags;
    public final ContextOwner owner;

    public CoroutineStateMachine2(ContextOwner contextOwner, Continuation continuation2) {
        super(continuation2);
        this.owner = contextOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in suspendFlags tells execute that this is a resumption and not a first
        // call.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.execute(this);
    }
}
