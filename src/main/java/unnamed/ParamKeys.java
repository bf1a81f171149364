/*
 * Option sets for a Lottie JSON reader that match an "ef" key, or the "ty" and "v" keys.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ParamKeys {
    public static final JsonReader.Options EFFECT_KEYS = JsonReader.Options.of("ef");
    public static final JsonReader.Options TYPE_VALUE_KEYS = JsonReader.Options.of("ty", "v");
}
