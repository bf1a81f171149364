/*
 * Reads a Lottie animatable property from JSON into a list of keyframes. parseKeyframes walks the
 * property object and hands each value under "k" to KeyframeValueParser.parseKeyframe.
 * linkKeyframes then joins neighbours so that each keyframe gets its end frame and end value.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;

public abstract class KeyframeListParser {
    public static final JsonReader.Options KEY = JsonReader.Options.of("k");

    public static ArrayList parseKeyframes(JsonReader jsonReader2, ParseWarnings parseWarnings, float f, ValueReader valueReader, boolean isNested) throws IOException {
        ArrayList arrayList = new ArrayList();
        // A string value is an expression: it only triggers a warning, and the empty list is
        // returned without linking.
        if (jsonReader2.peek() == JsonReader.Token.STRING) {
            parseWarnings.addWarning("Lottie doesn't support expressions.");
        } else {
            jsonReader2.beginObject();
            while (jsonReader2.hasNext()) {
                if (jsonReader2.selectName(KEY) != 0) {
                    jsonReader2.skipValue();
                } else {
                    if (jsonReader2.peek() == JsonReader.Token.BEGIN_ARRAY) {
                        jsonReader2.beginArray();
                        // A leading number means the array itself is one static value, such as
                        // "k": [0, 0], and it is parsed as a single non-animated keyframe.
                        // Otherwise each element is one animated keyframe.
                        if (jsonReader2.peek() == JsonReader.Token.NUMBER) {
                            arrayList.add(KeyframeValueParser.parseKeyframe(jsonReader2, parseWarnings, f, valueReader, false, isNested));
                        } else {
                            while (jsonReader2.hasNext()) {
                                arrayList.add(KeyframeValueParser.parseKeyframe(jsonReader2, parseWarnings, f, valueReader, true, isNested));
                            }
                        }
                        jsonReader2.endArray();
                    } else {
                        // A non-array value such as "k": 5 is likewise a single static keyframe.
                        arrayList.add(KeyframeValueParser.parseKeyframe(jsonReader2, parseWarnings, f, valueReader, false, isNested));
                    }
                }
            }
            jsonReader2.endObject();
            linkKeyframes(arrayList);
        }
        return arrayList;
    }

    /**
     * Each keyframe ends where the next one starts, and a missing end value is taken from the
     * next keyframe's start value. Requires a non-empty list, since get(size) would throw on an
     * empty one.
     */
    public static void linkKeyframes(ArrayList list) {
        // size is the last index, so the loop visits each adjacent pair once.
        int size = list.size() - 1;
        for (int i = 0; i < size; i++) {
            BaseConnector current = (BaseConnector) list.get(i);
            BaseConnector next = (BaseConnector) list.get(i + 1);
            current.endFrame = next.startFrame;
            if (current.endValue == null && (next.startValue != null)) {
                current.endValue = next.startValue;
                if (current instanceof CurvedLinePath) {
                    ((CurvedLinePath) current).buildPath();
                }
            }
        }
        BaseConnector last = (BaseConnector) list.get(size);
        // For example, with three keyframes where the last has no values, the last supplies the
        // second's end frame and is then dropped, leaving two. A lone keyframe is kept even
        // without values.
        if (((last.endValue == null) || (last.startValue == null)) && list.size() > 1) {
            list.remove(last);
        }
    }
}
