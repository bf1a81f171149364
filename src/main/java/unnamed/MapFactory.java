package unnamed;

import java.util.LinkedHashMap;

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
     * The tracking parameters' map: key, value, key, value ... in the given order (the callers
     * add more entries to it afterwards).
     */
    public static LinkedHashMap<String, String> linkedMapOf(String... keysAndValues) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static LinkedHashMap<String, String> mapOf(String... keysAndValues) {
        return linkedMapOf(keysAndValues);
    }

    public static LinkedHashMap<String, String> create(String... keysAndValues) {
        return linkedMapOf(keysAndValues);
    }

    public static LinkedHashMap<String, String> of(String... keysAndValues) {
        return linkedMapOf(keysAndValues);
    }
}
