/*
 * Holds one reusable Lottie JSON reader option set for the keys nm, r and hd.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ChatKeys {
    public static final JsonReader.Options KEYS = JsonReader.Options.of("nm", "r", "hd");
}
