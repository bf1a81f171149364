package unnamed;

import kotlin.Unit;

/**
 * Shared emitter that drops every value and returns Unit at once.
 */
public final class NoOpCollector implements Emitter {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override
    public final Object emit(Object obj, Continuation2 continuation2) {
        return Unit.INSTANCE;
    }
}
