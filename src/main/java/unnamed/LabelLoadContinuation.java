/*
 * Holds the locals of a suspended label-loading coroutine, such as the label iterator and the
 * current label, so that pq0.y can pick them up again on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.hihonor.search.feature.aiso.data.model.LabelInfo;

import java.util.Collection;
import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class LabelLoadContinuation extends ContinuationImpl {
    public int suspendState;
    public Collection remainingLabels;
    public Iterator labelIterator;
    public LabelInfo currentLabel;
    public Object pendingItem;
    public ValueHolder2 labelSource;
    public Object result;
    public Object suspendResult;

    public LabelLoadContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.suspendResult = result;
        // Stores the resumed value and sets the top bit of suspendState, then re-enters pq0.y with
        // this continuation.
        this.suspendState |= Integer.MIN_VALUE;
        return pq0.y(null, this);
    }
}
