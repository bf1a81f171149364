package unnamed;

import kotlinx.coroutines.channels.SendChannel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Adapts a flow collector onto a SendChannel, turning each emitted value into a channel send.
 */
public final class FlowEmitterAdapter implements FlowCollector {
    public final SendChannel delegate;

    public FlowEmitterAdapter(SendChannel delegate) {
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
