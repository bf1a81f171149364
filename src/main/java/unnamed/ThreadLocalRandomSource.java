/*
 * A RandomSource backed by the calling thread's ThreadLocalRandom, so callers on different threads
 * share no generator state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {
    @Override
    public final Random asRandom() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(current, "current(...)");
        return current;
    }

    @Override
    public final double nextDouble() {
        // Returns a value in [0, 1), so 1.0 itself never occurs.
        return ThreadLocalRandom.current().nextDouble(1.0);
    }

    @Override
    public final int nextInt() {
        // Bounded to [0, 1000), so 1000 itself never occurs.
        return ThreadLocalRandom.current().nextInt(0, 1000);
    }

    @Override
    public final long nextLong() {
        // Returns a value in [0, 10^16), with the upper bound excluded.
        return ThreadLocalRandom.current().nextLong(0L, 10000000000000000L);
    }
}
