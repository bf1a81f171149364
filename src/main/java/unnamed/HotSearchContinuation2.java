/*
 * Carries the state a suspended repository.fetchExposureId call needs: flow handles, the current
 * info, the page count and index, the owner, and the resumed value. invokeSuspend saves the
 * resumed value, marks suspendLabel and calls fetchExposureId again with this object.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearchInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HotSearchContinuation2
        extends ContinuationImpl {
    public FlowHandle pendingFlow;
    public IHotSearchInfo resultFlow;
    public FlowHandle heldFlow;
    public Object result;
    public int suspendLabel;
    public int pageCount;
    public int pageIndex;
    public HotSearchViewHolder3 ownerRepository;
    /**
     * Fixed at construction, unlike ownerRepository, which stays mutable.
     */
    public final HotSearchViewHolder3 repository;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Integer.MIN_VALUE is the same top bit as 0x80000000.
        this.suspendLabel |= Integer.MIN_VALUE;
        return repository.fetchExposureId(this);
    }

    public HotSearchContinuation2(HotSearchViewHolder3 hotSearchViewHolderRefactored3, Continuation continuation) {
        super(continuation);
        this.repository = hotSearchViewHolderRefactored3;
    }

}
