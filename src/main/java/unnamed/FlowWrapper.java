/*
 * Lets a Flow4 be used as a kotlinx Flow. collect forwards straight to the upstream, and fuse
 * passes the requested context, capacity and overflow policy to LazyKt.fuseFlow.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class FlowWrapper implements Flow4, Flow, FlowMarker {
    public final Flow4 upstream;

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int i, BufferOverflow overflowPolicy) {
        return LazyKt.fuseFlow(this, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final Object collect(Emitter collector, Continuation continuation2) {
        return this.upstream.collect(collector, continuation2);
    }

    public FlowWrapper(Flow4 flow4) {
        this.upstream = flow4;
    }
}
