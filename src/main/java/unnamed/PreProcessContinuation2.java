/*
 * Coroutine continuation for PreProcessRepository.preProcess. Its fields keep that suspend
 * function's saved arguments and results across suspension, and label records where it resumes.
 */
package unnamed;

import com.hihonor.search.feature.aiso.data.model.LocationReq;
import com.hihonor.search.feature.aiso.data.model.PreProcessResp;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PreProcessContinuation2 extends ContinuationImpl {
    public PreProcessResp preProcessResp;
    public Object result;
    public Object savedArg;
    public Object savedReceiver;
    public LocationReq locationReq;
    public boolean savedFlag;
    public int label;

    public PreProcessContinuation2(Continuation continuation2) {
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so preProcess reads its state from this object and not
        // from the null and false arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return PreProcessRepository.preProcess(null, null, null, null, false, this);
    }
}
