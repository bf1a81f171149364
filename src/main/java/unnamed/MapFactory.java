package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Hash step of the generated hashCode of value classes (SplitPadding, ScreenInfo ...): adds the
 * value's hash to the running result and multiplies by the factor.
 */
public final class MapFactory {
    private MapFactory() {
    }

    public static int hashCombine(int value, int result, int factor) {
        return (result + Integer.hashCode(value)) * factor;
    }

    /**
     * The value of AppConfigSupplier's kind, built on the first read (ad config ids, the input
     * method manager, the search service checks ...).
     */
    public static Lazy createLazy(int kind) {
        return LazyKt.lazy(new AppConfigSupplier(kind));
    }
}
