/*
 * Reads one text document object from a Lottie JSON stream into a DocumentData. Keys are matched
 * by their position in NAMES and stored in locals that start with defaults, and unknown keys are
 * skipped. Values are copied into the result only after endObject, so a key repeated later
 * overwrites the earlier value.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;

import java.io.IOException;

public final class TextLayerParser implements ValueReader {
    public static final TextLayerParser INSTANCE = new TextLayerParser();
    /**
     * Each key's index is its case number in readValue: for example, "lh" is index 5 and fills
     * lineHeight, and "ps" is index 11 and fills boxPosition.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "f", "s", "j", "tr", "lh", "ls", "fc", "sc", "sw", "of", "ps", "sz");

    @Override
    public final Object readValue(JsonReader jsonReader, float scale) throws IOException {
        jsonReader.beginObject();
        String text = null;
        float size = 0.0f;
        float lineHeight = 0.0f;
        float baselineShift = 0.0f;
        float strokeWidth = 0.0f;
        int tracking = 0;
        int fillColor = 0;
        int strokeColor = 0;
        // Defaults used when a key is absent: stroke drawn over fill, justification 3, no text,
        // font or box, and zero for every number and color.
        boolean strokeOverFill = true;
        int justification = 3;
        String fontName = null;
        PointF boxPosition = null;
        PointF boxSize = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(NAMES)) {
                case 0:
                    text = jsonReader.nextString();
                    continue;
                case 1:
                    fontName = jsonReader.nextString();
                    continue;
                case 2:
                    size = (float) jsonReader.nextDouble();
                    continue;
                case 3: {
                    int p = jsonReader.nextInt();
                    // Only 0 to 2 index the table from EnumOrdinals.of(3); any other value, such
                    // as -1 or 5, falls back to 3.
                    justification = p <= 2 && p >= 0 ? EnumOrdinals.of(3)[p] : 3;
                    continue;
                }
                case 4:
                    tracking = jsonReader.nextInt();
                    continue;
                case 5:
                    lineHeight = (float) jsonReader.nextDouble();
                    continue;
                case 6:
                    baselineShift = (float) jsonReader.nextDouble();
                    continue;
                case 7:
                    fillColor = JsonColorParser.parseColor(jsonReader);
                    continue;
                case 8:
                    strokeColor = JsonColorParser.parseColor(jsonReader);
                    continue;
                case 9:
                    strokeWidth = (float) jsonReader.nextDouble();
                    continue;
                case 10:
                    strokeOverFill = jsonReader.nextBoolean();
                    continue;
                case 11:
                    jsonReader.beginArray();
                    // Box coordinates are the only values multiplied by scale, so [10, 20] at
                    // scale 2 becomes (20, 40). The array must hold exactly two numbers, read x
                    // then y, or reading fails.
                    boxPosition = new PointF((float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
                    jsonReader.endArray();
                    continue;
                case 12:
                    jsonReader.beginArray();
                    boxSize = new PointF((float) jsonReader.nextDouble() * scale, (float) jsonReader.nextDouble() * scale);
                    jsonReader.endArray();
                    continue;
                default:
                    // selectName returns -1 without consuming an unmatched name, so both the name
                    // and its value must be skipped to move on.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    continue;
            }
        }
        jsonReader.endObject();
        DocumentData document = new DocumentData();
        document.text = text;
        document.fontName = fontName;
        document.size = size;
        document.justification = justification;
        document.tracking = tracking;
        document.lineHeight = lineHeight;
        document.baselineShift = baselineShift;
        document.color = fillColor;
        document.strokeColor = strokeColor;
        document.strokeWidth = strokeWidth;
        document.strokeOverFill = strokeOverFill;
        document.boxPosition = boxPosition;
        document.boxSize = boxSize;
        return document;
    }
}
