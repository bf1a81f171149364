package unnamed;

import kotlin.Unit;

/**
 * Supplies state; refresh by default does nothing and completes at once.
 */
public interface StateProvider extends ConfigFetcher {
    ProviderState getState();
    default Object refresh(Continuation2 continuation0) {
        return Unit.INSTANCE;
    }
}
