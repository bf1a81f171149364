/*
 * Saved state for a suspended SearchLoader.load; the fields keep values across suspension. Each
 * resume stores the result, sets the sign bit of flags and calls load again, passing null as the
 * first argument and this object as the continuation.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation3 extends ContinuationImpl {
    public Iterator cursor;
    public Collection collection;
    public Iterator iterator;
    public LoadType current;
    public Collection pendingItems;
    public Collection otherItems;
    public LoadStep step;
    public List listA;
    public List listB;
    public SearchLoader sink;
    public Function2 source;
    public int index, count, flags;
    public final SearchLoader owner;
    public Object result;

    public SearchContinuation3(SearchLoader loader, Continuation continuation) {
        super(continuation);
        this.owner = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
