package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Type that EmitIndexLambda, FlowEmitterAdapter, TabNavigationContract name (as a field, parameter or cast); written from their uses.
 * The sending side of a channel: send suspends until the value is taken (FetchSuspendJob, FlowEmitterAdapter).
 */
public interface IntegerChannel {
    Object send(Object value, Continuation continuation);
}
