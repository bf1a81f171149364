/*
 * A coroutine continuation for LocationHelper.getSyncNetLocation. It keeps the resumed result, the
 * label and a saved LocationHelper in L$0, and on resume it calls that method again with null
 * arguments and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation8 extends ContinuationImpl {
    public LocationHelper L$0;
    public Object result;
    public int label;
    public final LocationHelper this$0;

    public OwnerContinuation8(LocationHelper locationHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = locationHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its lower bits unchanged before re-entering
        // getSyncNetLocation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getSyncNetLocation(null, null, this);
    }
}
