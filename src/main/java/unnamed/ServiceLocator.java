package unnamed;

import kotlin.Lazy;

public abstract class ServiceLocator {

    /**
     * Ids 27 and 28 pick which lazy value MapFactory builds; each is created on first get.
     */
    public static final Lazy primaryLazy = MapFactory.createLazy(27);

    public static final AisoApiService getPrimary() {
        return (AisoApiService) primaryLazy.getValue();
    }

    public static final Lazy secondaryLazy = MapFactory.createLazy(28);

    public static final Tracker2 getSecondary() {
        return (Tracker2) secondaryLazy.getValue();
    }

}
