package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class ServiceLocator {

    /**
     * The AI search service (AppConfigSupplier kind 27), created on first get.
     */
    public static final Lazy primaryLazy = LazyKt.lazy(new AppConfigSupplier(27));

    public static final AisoApiService getPrimary() {
        return (AisoApiService) primaryLazy.getValue();
    }

    // The app's one event tracker (Tracking.tracker), under the name these callers read it by.
    public static final Lazy secondaryLazy = LazyKt.lazyOf(Tracking.tracker);

    public static final Tracker2 getSecondary() {
        return (Tracker2) secondaryLazy.getValue();
    }

}
