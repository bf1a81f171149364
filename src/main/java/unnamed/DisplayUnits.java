/*
 * Shared JSON key options for matching the names nm, mm and hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class DisplayUnits {

    public static final JsonReader.Options UNITS = JsonReader.Options.of("nm", "mm", "hd");
}
