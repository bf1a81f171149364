/*
 * Saved state for a suspended call to LocalAiSearchController.getAiSearchLocalData: the J$ and L$
 * fields hold that call's locals across suspension, and label records where it resumes.
 */
package unnamed;

import com.hihonor.searchservice.basic.kit.search.GlobalSearchResponse;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GlobalSearchContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public String L$0;
    public String L$1;
    public Serializable L$2;
    public GlobalSearchResponse L$3;
    public Object L$4;
    public int label;
    public Object result;
    public final LocalAiSearchController this$0;

    public GlobalSearchContinuation(LocalAiSearchController localAiSearchController, Continuation continuation) {
        super(continuation);
        this.this$0 = localAiSearchController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this as a resume, so the call below continues from
        // the state held here rather than from its zero and null arguments.
        this.label |= Integer.MIN_VALUE;
        Object aiSearchLocalData = this.this$0.getAiSearchLocalData(0L, null, null, null, this);
        // A finished value is wrapped in ResultValue, while the suspension marker is passed
        // through as is so the caller waits.
        return aiSearchLocalData == CoroutineSingletons.COROUTINE_SUSPENDED ? aiSearchLocalData : new ResultValue(aiSearchLocalData);
    }
}
