/*
 * Suspended state for CrossLocalAiProcessor.processQuery. Its fields keep the processor, several
 * texts, a context, a query and a flag across suspension points, and label marks the resume point.
 * invokeSuspend records the result and calls processQuery again, passing this object and null or
 * false for the other arguments.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.resultpage.data.entity.Query;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchContinuation5 extends ContinuationImpl {

    public CrossLocalAiProcessor processor;

    public String queryText;

    public AiProcessor aiProcessor;

    public Context context;

    public String extraText;

    public String lastText;

    public Query query;

    public boolean savedFlag;

    public final CrossLocalAiProcessor owner;

    public Object result;

    public int label;

    public SearchContinuation5(CrossLocalAiProcessor crossLocalAiProcessor, Continuation continuation2) {
        this.owner = crossLocalAiProcessor;
        super(continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before processQuery is entered again and leaves the lower
        // bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return CrossLocalAiProcessor.processQuery(this.owner, null, null, null, null, false, null, null, this);
    }
}
