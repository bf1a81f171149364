package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

/**
 * Type that EmitIndexLambda, FlowEmitterAdapter, TabNavigationContract name (as a field, parameter or cast); written from their uses.
 * The sending side of a channel: send suspends until the value is taken (FetchSuspendJob, FlowEmitterAdapter).
 * It is kotlinx's SendChannel (FlowArrayMerger closes it with close(), Channel3 and ResumeHandler with close(cause)).
 */
public interface IntegerChannel extends SendChannel<Object> {
    Object send(Object value, Continuation continuation);
}
