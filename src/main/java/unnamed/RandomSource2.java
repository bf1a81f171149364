/*
 * Builds bounded random values on top of three abstract source methods: a double in [0, 1), an int
 * in [0, 1000) and a long in [0, 10^16). SOURCE picks a concrete generator once, at class load,
 * from the platform SDK level.
 */
package unnamed;

public abstract class RandomSource2 {
    public static final StatsSerialProxy DEFAULT = new StatsSerialProxy();
    public static final RandomSource SOURCE;

    public abstract double nextDoubleSource();

    public abstract int nextIntSource();

    public abstract long nextLongSource();

    public double nextDouble() {
        return nextDoubleExclusive();
    }

    public double nextDoubleExclusive() {
        double result;
        if (Double.isInfinite(1.0) && !Double.isInfinite(0.0) && !Double.isNaN(0.0) && !Double.isInfinite(1.0)
                && !Double.isNaN(1.0)) {
            double source = nextDoubleSource();
            double two = 2;
            double half = (1.0 / two - 0.0 / two) * source;
            result = 0.0 + half + half;
        } else {
            result = 0.0 + nextDoubleSource() * 1.0;
        }
        // Clamps to the largest double below 1.0, so a source value of exactly 1.0 still leaves
        // the result under 1.
        return result >= 1.0 ? Math.nextAfter(1.0, Double.NEGATIVE_INFINITY) : result;
    }

    public int nextInt() {
        int value;
        int remainder;
        // Rejection sampling keeps the result in [0, 1000) free of modulo bias
        do {
            value = nextIntSource() >>> 1;
            remainder = value % 1000;
        } while (value - remainder + 999 < 0);
        return remainder;
    }

    public long nextLong() {
        long value;
        long remainder;
        do {
            // The unsigned shift clears the sign bit, leaving a non-negative value. The loop
            // repeats while the block of 10^16 holding that value is cut short at Long.MAX_VALUE,
            // as nextInt does with 1000.
            value = nextLongSource() >>> 1;
            remainder = value % 10000000000000000L;
        } while (value - remainder + 9999999999999999L < 0L);
        return remainder;
    }

    static {
        Integer sdkInt = RemoteInput.SDK_INT;
        // SDK levels below 34 use RandomHolder; level 34 and above, or a null level, use
        // ThreadLocalRandomSource.
        SOURCE = sdkInt != null && sdkInt.intValue() < 34 ? new RandomHolder() : new ThreadLocalRandomSource();
    }
}
