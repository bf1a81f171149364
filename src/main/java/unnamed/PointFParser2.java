/*
 * Parses a Lottie scale value given as two numbers, optionally wrapped in an array, into a ScaleXY
 * of fractions multiplied by f.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.ScaleXY;

import java.io.IOException;

public final class PointFParser2 implements ValueReader {
    public static final PointFParser2 instance = new PointFParser2();

    @Override
    public final Object readValue(JsonReader jsonReader, float f) throws IOException {
        boolean z = jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (z) {
            jsonReader.beginArray();
        }
        float x = (float) jsonReader.nextDouble();
        float y = (float) jsonReader.nextDouble();
        // Extra entries after the first two, such as a third axis, are skipped so endArray finds
        // the array's end.
        while (jsonReader.hasNext()) {
            jsonReader.skipValue();
        }
        if (z) {
            jsonReader.endArray();
        }
        // Values are percentages: [50, 200] with f = 1 yields ScaleXY(0.5, 2.0), and with f = 2
        // yields (1.0, 4.0).
        return new ScaleXY((x / 100.0f) * f, (y / 100.0f) * f);
    }
}
