/*
 * Holds the suspended state of FeedLoader.load. The saved fields carry values across suspension
 * points, and label records where to resume. invokeSuspend stores the result and calls load again
 * with this object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper4 extends ContinuationImpl {

    public Object result;

    public int label;

    public ValueHolder2 savedHolder;

    public FeedLoader savedLoader;

    public final FeedLoader owner;

    public int savedInt;

    public ContinuationWrapper4(FeedLoader feedLoader, Continuation continuation2) {
        super(continuation2);
        this.owner = feedLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before load is entered again and leaves the lower bits
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
