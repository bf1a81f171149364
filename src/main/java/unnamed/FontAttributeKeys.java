package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Holds the JSON key set used to read font attributes.
 */
public abstract class FontAttributeKeys {

    public static final JsonReader.Options FONT_KEYS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");
}
