/*
 * Suspension frame for CacheUtils.downloadWebFile. Its fields hold the request, context, owner and
 * forceNetwork flag across a suspension, and invokeSuspend re-enters downloadWebFile with this
 * frame.
 */
package unnamed;

import android.content.Context;

import com.hihonor.search.feature.web.data.entity.StartRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StartWebContinuation extends ContinuationImpl {
    public boolean forceNetwork;
    public Context context;
    public int label;
    public Object owner;
    public Object result;
    public StartRequest request;

    public StartWebContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption of the saved frame.
        this.label |= Integer.MIN_VALUE;
        return CacheUtils.downloadWebFile(null, null, null, false, this);
    }
}
