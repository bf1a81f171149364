package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * Supplies values to a collector. collect takes a continuation, so it is a suspending call.
 */
public interface Flow {
    Object collect(FlowCollector flowCollector, Continuation2 continuation2);
}
