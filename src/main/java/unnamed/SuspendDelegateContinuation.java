/*
 * The continuation for OrderStatusCollector.updateOrderStatus. When resumed, it stores the value,
 * sets the sign bit of state, and calls that method again with itself so that it can continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendDelegateContinuation extends ContinuationImpl {

    public Object result;

    public int state;
    public QueryHolder queryHolder;
    public OrderStatusCollector collector;
    public final OrderStatusCollector owner;

    public SuspendDelegateContinuation(OrderStatusCollector collector, Continuation completion) {
        super(completion);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateOrderStatus(null, this);
    }
}
