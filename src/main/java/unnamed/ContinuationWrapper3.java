/*
 * Continuation object for the suspending GeneralDataProcessor.buildThirdAppCard. It keeps the
 * resumed result, a state label and slots for keyword, source, query and page, and on resume it
 * calls buildThirdAppCard again, passing itself.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper3 extends ContinuationImpl {
    public Object result;
    public int label;

    public String keyword;
    public GeneralDataProcessor source;
    public Query query;
    public int page;
    public final GeneralDataProcessor host;

    public ContinuationWrapper3(GeneralDataProcessor generalDataProcessor, Continuation continuation) {
        super(continuation);
        this.host = generalDataProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Under the Kotlin coroutine convention, setting the sign bit of label marks this call as
        // a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.host.buildThirdAppCard(null, null, 0, null, this);
    }
}
