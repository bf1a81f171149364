/*
 * Holds the suspended state of DldStateCollector.collectDldState. The label records where to
 * resume, while state and iterator keep locals across the suspension. invokeSuspend stores the
 * resumed result and calls collectDldState again with this continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.hihonor.search.filedld.entity.DldState;

import java.util.Iterator;
import kotlin.coroutines.Continuation;

public final class DldFlowContinuation extends ContinuationImpl {
    public final DldStateCollector owner;
    public Object result;
    public int label;
    public DldState state;
    public Iterator iterator;

    public DldFlowContinuation(DldStateCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sign bit marks this continuation as resumed for the re-entered suspend call
        label |= Integer.MIN_VALUE;
        return owner.collectDldState(null, this);
    }
}
