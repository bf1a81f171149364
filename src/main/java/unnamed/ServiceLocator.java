package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {

    /**
     * Ids 27 and 28 pick which lazy value MapFactory builds; each is created on first get.
     */
    public static final Lazy primaryLazy = MapFactory.createLazy(27);

    public static final AisoApiService getPrimary() {
        return (AisoApiService) primaryLazy.getValue();
    }

    // The app's one event tracker (Tracking.tracker), under the name these callers read it by.
    public static final Lazy secondaryLazy = LazyKt.lazyOf(Tracking.tracker);

    public static final Tracker2 getSecondary() {
        return (Tracker2) secondaryLazy.getValue();
    }

}
