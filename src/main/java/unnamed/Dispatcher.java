package unnamed;

import kotlin.coroutines.Continuation;

/**
 * Contract with an enabled check and a factory keyed by target id, type and observer.
 */
public interface Dispatcher {

    boolean isEnabled();

    Object create(String targetId, int type, Continuation observer);
}
