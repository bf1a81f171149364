/*
 * Suspension state for AnalyticsHolder.handleAppDetailClick. The fields keep its values across a
 * suspension, and label records where it stopped. invokeSuspend stores the resumed result and sets
 * label's sign bit, then re-enters the function with this same continuation.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HotSearchContinuation4 extends ContinuationImpl {
    public boolean isLoading;
    public Function1 callback;
    public IHotSearchInfo hotSearchInfo;
    public ValueHolder2 firstPage;
    public ValueHolder2 secondPage;

    public Object result;
    public final AnalyticsHolder repository;
    public int label;

    public HotSearchContinuation4(AnalyticsHolder repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.repository.handleAppDetailClick(null, null, null, null, null, 0, null, this);
    }
}
