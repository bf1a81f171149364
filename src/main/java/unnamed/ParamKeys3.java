/*
 * Lottie JsonReader name options; selectName maps nm to 0 through hd to 4.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ParamKeys3 {
    public static final JsonReader.Options paramKeys = JsonReader.Options.of("nm", "c", "o", "tr", "hd");
}
