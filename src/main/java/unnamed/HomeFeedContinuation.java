/*
 * Holds the suspension state of RemoteSearchRepo.queryHomeFeeds. Its fields keep the values that
 * must survive a suspension, and invokeSuspend re-enters that method with this object so it can
 * resume where it stopped.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HomeFeedReq;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeFeedContinuation extends ContinuationImpl {
    public String language;
    public HomeFeedReq request;
    public String region;
    public String extraParam;
    public final RemoteSearchRepo repo;
    public long timestamp;
    public Object result;
    public int label;

    public HomeFeedContinuation(RemoteSearchRepo remoteSearchRepo, Continuation continuation) {
        super(continuation);
        this.repo = remoteSearchRepo;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, so queryHomeFeeds reads
        // its state from this object and the two null arguments go unused.
        this.label |= Integer.MIN_VALUE;
        return this.repo.queryHomeFeeds(null, null, this);
    }
}
