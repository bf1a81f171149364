/*
 * Holds the suspended state of SearchStateCollector.emit. On resumption it stores the result,
 * flags the label, and calls emit again with itself so emit can continue from its saved point.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectContinuation2 extends ContinuationImpl {
    public int labelBits;
    public Object resumeValue;
    public final SearchStateCollector collector;

    public CollectContinuation2(SearchStateCollector collector, Continuation completion) {
        super(completion);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resumeValue = result;
        // Sign bit marks this call as a resumption of emit
        labelBits |= 0x80000000;
        return collector.emit(null, this);
    }
}
