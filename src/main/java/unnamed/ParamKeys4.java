/*
 * Holds the JSON name options "nm", "hd" and "it" for reader matching.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ParamKeys4 {

    /**
     * The JSON names.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "hd", "it");
}
