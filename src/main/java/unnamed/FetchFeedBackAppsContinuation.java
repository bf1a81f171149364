/*
 * Keeps the state of a suspended FeedBackAppController.fetchFeedBackApps call. The saved fields
 * carry its locals across suspension. On resume, invokeSuspend stores the result, sets the top bit
 * of state and calls fetchFeedBackApps again with this continuation.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchAppClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchFeedBackAppsContinuation extends ContinuationImpl {
    public FeedBackAppController currentRepo;
    public HotSearchAppClient savedClient;
    public String savedText;
    public boolean savedFlag;
    public Object result;
    public int state;
    public final FeedBackAppController this$0;

    public FetchFeedBackAppsContinuation(FeedBackAppController feedBackAppController, Continuation continuation) {
        super(continuation);
        this.this$0 = feedBackAppController;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells fetchFeedBackApps this is a resumption using this continuation rather
        // than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.this$0.fetchFeedBackApps(null, false, this);
    }
}
