/*
 * Holds HomeFeedCtrl.run's state between suspensions: the fields keep its values, and each resume
 * stores the result, flags label and calls run again with this object.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation3 extends ContinuationImpl {

    public ArrayList items;
    public String key;
    public int label;
    public long timestamp;
    public Object result;
    public final HomeFeedCtrl owner;
    public HomeFeedCtrl resultOwner;
    public SourceFunction source;
    public ValueHolder2 request;
    public int index;

    public SuspendCallContinuation3(HomeFeedCtrl homeFeedCtrl,
            Continuation continuation) {
        super(continuation);
        this.owner = homeFeedCtrl;
    }

    @Override
    public final Object invokeSuspend(Object convertedObj) {
        this.result = convertedObj;
        // The sign bit of label flags the call as a resume, while the lower bits keep the step
        // number.
        this.label |= Integer.MIN_VALUE;
        return owner.run(null, this);
    }
}
