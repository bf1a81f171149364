/*
 * A function that ignores its argument and returns the 300L set in its constructor, boxed as a
 * Long.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FixedDelayFunction implements Function1 {
    public final long delayMillis;

    public FixedDelayFunction() {
        this.delayMillis = 300L;
    }

    @Override
    public final Object invoke(Object p1) {
        return Long.valueOf(delayMillis);
    }
}
