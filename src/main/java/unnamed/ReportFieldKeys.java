/*
 * Holds four JSON key names, prepared once as JsonReader.Options so that a reader can match names
 * by index.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ReportFieldKeys {

    public static final JsonReader.Options keys = JsonReader.Options.of("nm", "ind", "ks", "hd");
}
