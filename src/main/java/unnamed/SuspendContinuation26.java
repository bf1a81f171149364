/*
 * Saves the state of GameOrderStatusCollector.updateOrderStatus across a suspension: the saved
 * collector and holder, the result, and the label. On resumption it re-enters that method with
 * this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation26 extends ContinuationImpl {
    public GameOrderStatusCollector savedCollector;
    public QueryHolder savedHolder;
    public Object result;
    public int label;
    public final GameOrderStatusCollector collector;

    public SuspendContinuation26(GameOrderStatusCollector gameOrderStatusCollector, Continuation continuation2) {
        super(continuation2);
        this.collector = gameOrderStatusCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the call as a resumption
        this.label |= Integer.MIN_VALUE;
        // The argument is null because the method reads its saved state and result from this
        // continuation.
        return this.collector.updateOrderStatus(null, this);
    }
}
