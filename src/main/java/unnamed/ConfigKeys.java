/*
 * Field names that a Lottie JsonReader matches by index, 0 to 5, when parsing.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ConfigKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("s", "e", "o", "nm", "m", "hd");
}
