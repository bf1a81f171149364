/*
 * Continuation object for AppRecoCache.fetchBrandAd. invokeSuspend records the resume value, sets
 * the sign bit of label, and re-enters fetchBrandAd with this object in place of its argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResultContinuation3 extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppRecoCache owner;

    public SuspendResultContinuation3(AppRecoCache cache, Continuation continuation) {
        super(continuation);
        this.owner = cache;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchBrandAd(null, this);
    }
}
