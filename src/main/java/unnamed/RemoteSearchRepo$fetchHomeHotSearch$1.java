package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for fetchHomeHotSearch (RemoteSearchRepo.queryHomeHotSearch: request, request id,
 * scene code); the L$ and J$ fields keep locals across suspension points, and label records where to resume.
 */
public final class RemoteSearchRepo$fetchHomeHotSearch$1 extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public Object L$9;
    public Object L$10;
    public long J$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ RemoteSearchRepo this$0;

    public RemoteSearchRepo$fetchHomeHotSearch$1(RemoteSearchRepo remoteSearchRepo, Continuation continuation) {
        super(continuation);
        this.this$0 = remoteSearchRepo;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Setting the sign bit tells queryHomeHotSearch to resume this existing continuation
        // rather than create a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryHomeHotSearch(null, null, null, this);
    }
}
