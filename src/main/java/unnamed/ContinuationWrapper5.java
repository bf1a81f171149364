/*
 * Holds saved state for a suspended call to SearchKitService.fetchPage, carrying its timing and
 * result holders across suspension.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper5 extends ContinuationImpl {
    public LongValueHolder timing;
    public ValueHolder2 resultHolder;
    public Object lastResult;
    public int stateFlags;
    public final SearchKitService owner;

    public ContinuationWrapper5(SearchKitService searchKitService, Continuation continuation) {
        super(continuation);
        this.owner = searchKitService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.lastResult = obj;
        // Setting the sign bit marks this as a resumed call, so fetchPage reads its saved state
        // rather than the null arguments passed below.
        this.stateFlags |= Integer.MIN_VALUE;
        return this.owner.fetchPage(null, null, null, 0, this);
    }
}
