/*
 * Exposes lazily computed configuration values, each built by a DispatchSupplier the first time it
 * is read and reused after that.
 */
package unnamed;

import kotlin.LazyKt;

import kotlin.Lazy;

public abstract class SearchConfig {
    public static final Lazy versionLazy = LazyKt.lazy(new DispatchSupplier(11));
    public static final Lazy nameLazy = LazyKt.lazy(new DispatchSupplier(12));
    public static final Lazy countLazy = LazyKt.lazy(new DispatchSupplier(13));

    static {
        LazyKt.lazy(new DispatchSupplier(14));
    }

    public static final String getName() {
        return (String) nameLazy.getValue();
    }

    public static final int getCount() {
        // The lazy value is read as a Number and narrowed to an int.
        return ((Number) countLazy.getValue()).intValue();
    }
}
