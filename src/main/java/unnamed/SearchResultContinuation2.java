/*
 * Continuation used to resume loadRecommendCards on a RecommendCardLoader. invokeSuspend saves the
 * resumed value in result, sets the top bit of state, and calls loadRecommendCards again with this
 * continuation. owner, template and the three lists are neither read nor written in this class.
 */
package unnamed;

import com.hihonor.search.base.data.ResponseTemplate;

import java.util.ArrayList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchResultContinuation2 extends ContinuationImpl {
    public Object result;
    public int state;
    public final RecommendCardLoader source;
    public RecommendCardLoader owner;
    public ResponseTemplate template;
    public ArrayList cachedItems;
    public ArrayList pendingItems;
    public ArrayList results;

    public SearchResultContinuation2(RecommendCardLoader recommendCardLoader, Continuation continuation2) {
        super(continuation2);
        this.source = recommendCardLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.source.loadRecommendCards(this);
    }
}
