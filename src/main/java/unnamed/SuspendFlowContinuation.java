/*
 * Kotlin continuation for GeneralDataProcessor.buildAssociateCard. invokeSuspend stores the
 * resumed result, flags resultState and calls that function again with this continuation, so it
 * resumes from the state kept in these fields.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.AssociatePageCfg;
import com.hihonor.search.feature.resultpage.data.entity.GeneralDataRsp;
import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendFlowContinuation extends ContinuationImpl {
    public AssociatePageCfg.AssociateWord associateWord;
    public String keyword;
    public GeneralDataRsp generalDataRsp;
    public Object result;
    public Query query;
    public int resultState;
    public int label;
    public final GeneralDataProcessor owner;

    public SuspendFlowContinuation(GeneralDataProcessor generalDataProcessor, Continuation continuation) {
        super(continuation);
        this.owner = generalDataProcessor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this call as a resumption rather than a fresh start.
        this.resultState |= Integer.MIN_VALUE;
        GeneralDataProcessor generalDataProcessor = this.owner;
        return generalDataProcessor.buildAssociateCard(null, null, 0, null, this);
    }
}
