package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class SearchConfig {
    /**
     * Values are computed lazily on first access through the indexed factories.
     */
    public static final Lazy versionLazy = ToStringHelper.createLazy(11);
    public static final Lazy nameLazy = ToStringHelper.createLazy(12);
    public static final Lazy countLazy = ToStringHelper.createLazy(13);

    static {
        // The static block also creates a lazy value that is never stored here.
        LazyKt.lazy(new DispatchSupplier(14));
    }

    public static final String getName() {
        return (String) nameLazy.getValue();
    }

    public static final int getCount() {
        return ((Number) countLazy.getValue()).intValue();
    }
}
