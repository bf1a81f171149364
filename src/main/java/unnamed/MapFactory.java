package unnamed;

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
}
