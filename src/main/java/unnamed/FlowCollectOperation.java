/*
 * A flow operator that keeps a three-argument function together with its upstream flow, context,
 * int setting and overflow policy. Collecting runs a FlowCollectCoroutine over the emitter in a
 * scope. The create method rebuilds the operator with new settings.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class FlowCollectOperation extends ItemUpdateHandler {
    public final Function3 flow;

    public FlowCollectOperation(Function3 suspendFunction3, Flow flow, CoroutineContext coroutineContext, int i, BufferOverflow overflowPolicy) {
        super(i, coroutineContext, overflowPolicy, flow);
        this.flow = suspendFunction3;
    }

    @Override
    public final FlowHandler create(CoroutineContext coroutineContext, int i, BufferOverflow overflowPolicy) {
        // Keeps the same function and upstream, so only the context, int setting and overflow
        // policy change.
        return new FlowCollectOperation(this.flow, this.upstream, coroutineContext, i, overflowPolicy);
    }

    @Override
    public final Object collect(Emitter emitter, Continuation continuation2) {
        Object result = CoroutineDispatchers.runInScope(new FlowCollectCoroutine(this, emitter, null), continuation2);
        // The suspension marker is passed through so the caller suspends; any other result is
        // replaced by Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
