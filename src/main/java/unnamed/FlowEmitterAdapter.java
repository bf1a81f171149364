package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adapts a flow collector onto an IntegerChannel, turning each emitted value into a channel send.
 */
public final class FlowEmitterAdapter implements FlowCollector {
    public final IntegerChannel delegate;

    public FlowEmitterAdapter(IntegerChannel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object result = this.delegate.send(obj, continuation);
        // The suspension marker has to pass through unchanged so the caller suspends; any other
        // send result is reported as completion with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
