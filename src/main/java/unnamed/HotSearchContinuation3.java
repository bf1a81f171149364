/*
 * Holds the state of a suspended loadHotData call: the fields keep its locals between suspension
 * points. Resuming stores the incoming result and calls loadHotData again with this object, so the
 * call can continue from where it stopped.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.HotSearchReq;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HotSearchContinuation3 extends ContinuationImpl {
    public HotSearchRecController source;
    public HotSearchReq request;
    public List items;
    public Object result;
    public int stateBits;
    public final HotSearchRecController repository;

    public HotSearchContinuation3(HotSearchRecController repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit tells loadHotData that it is resuming with this continuation rather than
        // starting afresh.
        this.stateBits |= 0x80000000;
        return this.repository.loadHotData(null, null, this);
    }
}
