/*
 * Supplies RandomSource with the Random held by a RandomThreadLocal built with argument 5.
 */
package unnamed;

import java.util.Random;
import kotlin.jvm.internal.Intrinsics;

public final class RandomHolder extends RandomSource {

    public final RandomThreadLocal randomHolder;

    public RandomHolder() {
        this.randomHolder = new RandomThreadLocal(5);
    }

    @Override
    public final Random getRandom() {
        Object value = this.randomHolder.get();
        // Fails fast with an exception if the holder yields null, instead of returning it.
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        return (Random) value;
    }
}
