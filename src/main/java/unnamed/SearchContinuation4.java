/*
 * Holds the suspended state of GeneralDataProcessor.buildGoogleAdCard: the saved query, position
 * and count, plus the resumed result and the state label.
 */
package unnamed;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation4 extends ContinuationImpl {
    public Query query;
    public int position;
    public int count;
    public Object result;
    public int label;
    public final GeneralDataProcessor processor;

    public SearchContinuation4(GeneralDataProcessor generalDataProcessor, Continuation continuation) {
        super(continuation);
        this.processor = generalDataProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit in label marks a resumption, so buildGoogleAdCard picks up this
        // continuation and its saved fields rather than creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.processor.buildGoogleAdCard(null, 0, 0, this);
    }
}
