/*
 * Provider that exposes a current state; by default refresh returns Unit at once without
 * suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StateProvider extends ConfigFetcher {
    ProviderState getState();
    default Object refresh(Continuation continuation0) {
        return Unit.INSTANCE;
    }
}
