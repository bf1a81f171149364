package unnamed;

import java.util.Map;

import kotlin.text.StringsKt;

/**
 * The shared helper that FontWeights and SwitchValueProvider call, with the members they call.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    /** Puts key -> value and key2 -> value2, in that order (FontWeights' table rows). */
    public static void putPair(int value, Map map, String key, int value2, String key2) {
        map.put(key, Integer.valueOf(value));
        map.put(key2, Integer.valueOf(value2));
    }

    /** The same two puts as putPair, with the map first. */
    public static void putBoxedPair(Map map, String key, int value, int value2, String key2) {
        putPair(value, map, key, value2, key2);
    }

    /**
     * The text without leading and trailing whitespace, or null when nothing is left
     * (SwitchValueProvider's case 4, a supplier of ConfigController.applyIfNotEmpty, which treats
     * blank and null alike).
     */
    public static String trimOrNull(String text) {
        String trimmed = StringsKt.trim((CharSequence) text).toString();
        return trimmed.length() == 0 ? null : trimmed;
    }
}
