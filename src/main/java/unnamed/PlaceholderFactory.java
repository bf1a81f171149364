/*
 * Singleton whose u0 null-checks both arguments and then always throws
 * UnsupportedOperationException, so callers must not invoke it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderFactory extends gwa {
    public static final PlaceholderFactory INSTANCE = new PlaceholderFactory();

    @Override
    public ce8 u0(ji9 state, p55 type) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(type, "type");
        throw new UnsupportedOperationException("Should not be called");
    }
}
