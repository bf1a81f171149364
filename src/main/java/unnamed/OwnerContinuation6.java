/*
 * Suspension state for LocationHelper.requestLocation: it holds the owner, the value it was
 * resumed with and the label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation6 extends ContinuationImpl {
    public boolean flag;
    public final LocationHelper owner;
    public LocationHelper sharedState;
    public Object result;
    public int label;

    public OwnerContinuation6(LocationHelper locationHelper, Continuation continuation) {
        super(continuation);
        this.owner = locationHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed.
        this.label |= 0x80000000;
        // Resuming calls requestLocation again with false and this same object, whose label and
        // result carry the saved progress.
        return this.owner.requestLocation(false, this);
    }
}
