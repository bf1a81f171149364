/*
 * Reads a PointF from JSON with both coordinates multiplied by scale; the stateless shared
 * INSTANCE serves every caller.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import java.io.IOException;

public final class PointFParser implements ValueReader {
    public static final PointFParser INSTANCE = new PointFParser();

    @Override
    public final Object readValue(JsonReader reader, float scale) throws IOException {
        int token = reader.peekToken();
        PointF point = null;
        if (token == 1 || token == 3) {
            point = JsonPoints.readPoint(reader, scale);
        } else if (token == 7) {
            point = new PointF(
                    ((float) reader.nextDouble()) * scale,
                    ((float) reader.nextDouble()) * scale);
            while (reader.hasNext()) {
                reader.skipValue();
            }
        } else {
            // Any other token is rejected, with its name in the message.
            throw new IllegalArgumentException(
                    "Cannot convert json to point. Next token is ".concat(MapFactory.tokenName(token)));
        }
        return point;
    }
}
