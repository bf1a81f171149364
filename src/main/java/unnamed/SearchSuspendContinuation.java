/*
 * Continuation for a suspending getExchangeData call on a HotExchangeController, with fields for a
 * hot-search item, two strings, a retry count and the last result.
 */
package unnamed;

import com.hihonor.search.feature.mainpage.data.remote.model.IHotSearch;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SearchSuspendContinuation extends ContinuationImpl {
    public final HotExchangeController owner;
    public HotExchangeController pendingOwner;
    public IHotSearch hotSearch;
    public String source;
    public String keyword;
    public Integer retryCount;
    public Object result;
    public int suspendFlags;

    public SearchSuspendContinuation(HotExchangeController hotExchangeController2, Continuation continuation) {
        super(continuation);
        this.owner = hotExchangeController2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of suspendFlags, then re-enters getExchangeData with null arguments and
        // this continuation, so that call has to take its state from the fields stored here.
        this.suspendFlags |= Integer.MIN_VALUE;
        return owner.getExchangeData(null, null, null, this);
    }
}
