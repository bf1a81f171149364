/*
 * Key sets for Lottie's JsonReader, where selectName reports a key's index in its set, so "w"
 * gives 2.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ChartPropertyNames {
    public static final JsonReader.Options PROPERTY_KEYS = JsonReader.Options.of("ch", "size", "w", "style", "fFamily", "data");
    public static final JsonReader.Options SHAPE_KEYS = JsonReader.Options.of("shapes");
}
