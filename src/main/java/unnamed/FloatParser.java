/*
 * A shared, stateless ValueReader that reads a value from Lottie's JsonReader by passing the
 * reader and float argument to JsonParseUtils.readScaledValue.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public final class FloatParser implements ValueReader {
    public static final FloatParser instance = new FloatParser();

    @Override
    public final Object readValue(JsonReader jsonReader2, float f) throws IOException {
        return JsonParseUtils.readScaledValue(jsonReader2, f);
    }
}
