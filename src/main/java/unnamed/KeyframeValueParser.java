/*
 * Parses one animation keyframe from JSON into a BaseConnector. A value that is not animated is
 * read whole by the ValueReader, while an animated keyframe object supplies time, start and end
 * values, easing tangents, a hold flag and path control points. Easing becomes one cubic-bezier
 * interpolator or, when split dimensions are requested and tangents are given per axis, separate x
 * and y interpolators. Holds and missing tangents keep the shared linear interpolator.
 */
package unnamed;

import androidx.core.view.animation.PathInterpolatorCompat;
import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.io.IOException;

public abstract class KeyframeValueParser {

    /**
     * Shared default easing, kept whenever a keyframe has no usable tangents or is a hold.
     */
    public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();

    /**
     * Key order matters: selectName returns the index, so t through ti map to cases 0 through 7 in
     * parseKeyframe.
     */
    public static final JsonReader.Options KEYFRAME_KEYS = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");

    /**
     * Index 0 is x and index 1 is y for the per-axis tangent objects.
     */
    public static final JsonReader.Options POINT_KEYS = JsonReader.Options.of("x", "y");

    /**
     * Clamps the control points in place, x to [-1, 1] and y to [-100, 100], so the caller's
     * PointF objects change too; e.g. (1.5, 120) becomes (1, 100).
     */
    public static Interpolator createInterpolator(PointF cp1, PointF cp2) {
        cp1.x = GeometryUtils.clamp(cp1.x, -1.0f, 1.0f);
        cp1.y = GeometryUtils.clamp(cp1.y, -100.0f, 100.0f);
        cp2.x = GeometryUtils.clamp(cp2.x, -1.0f, 1.0f);
        float clamp = GeometryUtils.clamp(cp2.y, -100.0f, 100.0f);
        cp2.y = clamp;
        SparseCache cache = InterpolatorCaches.cache;
        Interpolator interpolator;
        try {
            interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, clamp);
        } catch (IllegalArgumentException e) {
            if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
                interpolator = PathInterpolatorCompat.create(Math.min(cp1.x, 1.0f), cp1.y, Math.max(cp2.x, 0.0f), cp2.y);
            } else {
                interpolator = new LinearInterpolator();
            }
        }
        return interpolator;
    }

    public static BaseConnector parseKeyframe(JsonReader reader, ParseWarnings composition, float scale, ValueReader valueFactory, boolean animated, boolean splitDimensions) throws IOException {
        Interpolator interpolator = LINEAR_INTERPOLATOR;
        JsonReader.Options names = KEYFRAME_KEYS;
        // Split path: tangents may be objects whose x and y carry per-axis values, which yield
        // separate x and y interpolators.
        if (animated && splitDimensions) {
            reader.beginObject();
            PointF yInTangent = null;
            PointF pathCp1 = null;
            PointF pathCp2 = null;
            boolean hold = false;
            PointF outTangent = null;
            PointF inTangent = null;
            PointF xOutTangent = null;
            Object startValue = null;
            PointF yOutTangent = null;
            PointF xInTangent = null;
            float time = 0.0f;
            Object endValue = null;
            // Unknown keys are skipped, so field order and extra fields don't matter; a missing t
            // leaves time at 0.
            while (reader.hasNext()) {
                switch (reader.selectName(names)) {
                    case 0:
                        time = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueFactory.readValue(reader, scale);
                        break;
                    case 2:
                        endValue = valueFactory.readValue(reader, scale);
                        break;
                    case 3:
                        // Each of x and y is either a number used for both axes, or an array whose
                        // first entry feeds the x-axis curve and whose second entry feeds the
                        // y-axis curve. Example: x [0.2, 0.4] and y [0.1, 0.3] give xOutTangent
                        // (0.2, 0.1) and yOutTangent (0.4, 0.3); a missing key stays 0.
                        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                            reader.beginObject();
                            float xFirst = 0.0f;
                            float yFirst = 0.0f;
                            float xSecond = 0.0f;
                            float ySecond = 0.0f;
                            while (reader.hasNext()) {
                                int key = reader.selectName(POINT_KEYS);
                                if (key == 0) {
                                    if (reader.peek() != JsonReader.Token.NUMBER) {
                                        reader.beginArray();
                                        xFirst = (float) reader.nextDouble();
                                        // The peek covers a one-element array: [0.7] gives both
                                        // axes 0.7.
                                        xSecond = (float) (reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : xFirst);
                                        reader.endArray();
                                    } else {
                                        xFirst = (float) reader.nextDouble();
                                        xSecond = xFirst;
                                    }
                                } else if (key != 1) {
                                    reader.skipValue();
                                } else {
                                    if (reader.peek() != JsonReader.Token.NUMBER) {
                                        reader.beginArray();
                                        yFirst = (float) reader.nextDouble();
                                        ySecond = (float) (reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : yFirst);
                                        reader.endArray();
                                    } else {
                                        yFirst = (float) reader.nextDouble();
                                        ySecond = yFirst;
                                    }
                                }
                            }
                            xOutTangent = new PointF(xFirst, yFirst);
                            yOutTangent = new PointF(xSecond, ySecond);
                            reader.endObject();
                        } else {
                            // A plain point becomes one shared tangent, scaled by scale here,
                            // whereas the non-split path uses a scale of 1.
                            outTangent = PointParser.parse(reader, scale);
                        }
                        break;
                    case 4:
                        // Same per-axis layout as the out tangent, building xInTangent and
                        // yInTangent.
                        if (reader.peek() == JsonReader.Token.BEGIN_OBJECT) {
                            reader.beginObject();
                            float xFirst = 0.0f;
                            float yFirst = 0.0f;
                            float xSecond = 0.0f;
                            float ySecond = 0.0f;
                            while (reader.hasNext()) {
                                int key = reader.selectName(POINT_KEYS);
                                if (key != 0) {
                                    if (key != 1) {
                                        reader.skipValue();
                                    } else if (reader.peek() != JsonReader.Token.NUMBER) {
                                        reader.beginArray();
                                        yFirst = (float) reader.nextDouble();
                                        ySecond = (float) (reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : yFirst);
                                        reader.endArray();
                                    } else {
                                        yFirst = (float) reader.nextDouble();
                                        ySecond = yFirst;
                                    }
                                } else if (reader.peek() != JsonReader.Token.NUMBER) {
                                    reader.beginArray();
                                    xFirst = (float) reader.nextDouble();
                                    xSecond = (float) (reader.peek() == JsonReader.Token.NUMBER ? reader.nextDouble() : xFirst);
                                    reader.endArray();
                                } else {
                                    xFirst = (float) reader.nextDouble();
                                    xSecond = xFirst;
                                }
                            }
                            xInTangent = new PointF(xFirst, yFirst);
                            yInTangent = new PointF(xSecond, ySecond);
                            reader.endObject();
                        } else {
                            inTangent = PointParser.parse(reader, scale);
                        }
                        break;
                    case 5:
                        // Only the integer 1 marks a hold; 0 or any other value does not.
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        pathCp1 = PointParser.parse(reader, scale);
                        break;
                    case 7:
                        pathCp2 = PointParser.parse(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            // Closing the object here leaves the reader past this keyframe for the caller's next
            // read.
            reader.endObject();
            Interpolator xInterpolator;
            Interpolator yInterpolator;
            // Precedence: a hold copies the start value to the end and keeps linear easing; next
            // comes a shared tangent pair, then all four per-axis tangents; a partial per-axis set
            // falls back to linear.
            if (hold) {
                endValue = startValue;
                xInterpolator = null;
                yInterpolator = null;
            } else if (outTangent != null && inTangent != null) {
                interpolator = createInterpolator(outTangent, inTangent);
                xInterpolator = null;
                yInterpolator = null;
            } else if (xOutTangent != null && yOutTangent != null && xInTangent != null && yInTangent != null) {
                xInterpolator = createInterpolator(xOutTangent, xInTangent);
                yInterpolator = createInterpolator(yOutTangent, yInTangent);
                interpolator = null;
            } else {
                xInterpolator = null;
                yInterpolator = null;
            }
            BaseConnector keyframe;
            // The per-axis constructor is used only when both axis interpolators exist; otherwise
            // the single interpolator, linear or bezier, is passed.
            if (xInterpolator != null && yInterpolator != null) {
                keyframe = new BaseConnector(composition, startValue, endValue, xInterpolator, yInterpolator, time);
            } else {
                keyframe = new BaseConnector(composition, startValue, endValue, interpolator, time, null);
            }
            // Path control points from to and ti stay null when absent.
            keyframe.startPoint = pathCp1;
            keyframe.endPoint = pathCp2;
            return keyframe;
        }
        // Non-split path: tangents are read with scale 1, so easing is independent of the scale
        // applied to values and path points.
        if (animated) {
            reader.beginObject();
            float time = 0.0f;
            PointF pathCp1 = null;
            PointF pathCp2 = null;
            boolean hold = false;
            PointF outTangent = null;
            PointF inTangent = null;
            Object startValue = null;
            Object endValue = null;
            while (reader.hasNext()) {
                switch (reader.selectName(names)) {
                    case 0:
                        time = (float) reader.nextDouble();
                        break;
                    case 1:
                        startValue = valueFactory.readValue(reader, scale);
                        break;
                    case 2:
                        endValue = valueFactory.readValue(reader, scale);
                        break;
                    case 3:
                        outTangent = PointParser.parse(reader, 1.0f);
                        break;
                    case 4:
                        inTangent = PointParser.parse(reader, 1.0f);
                        break;
                    case 5:
                        hold = reader.nextInt() == 1;
                        break;
                    case 6:
                        pathCp1 = PointParser.parse(reader, scale);
                        break;
                    case 7:
                        pathCp2 = PointParser.parse(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endObject();
            Interpolator keyframeInterpolator;
            // A hold ignores any tangents and copies the start value to the end.
            if (hold) {
                endValue = startValue;
                keyframeInterpolator = interpolator;
            } else if (outTangent != null && inTangent != null) {
                keyframeInterpolator = createInterpolator(outTangent, inTangent);
            } else {
                keyframeInterpolator = interpolator;
            }
            BaseConnector keyframe = new BaseConnector(composition, startValue, endValue, keyframeInterpolator, time, null);
            keyframe.startPoint = pathCp1;
            keyframe.endPoint = pathCp2;
            return keyframe;
        }
        // Not animated: the current JSON value is the whole keyframe value.
        return new BaseConnector(valueFactory.readValue(reader, scale));
    }
}
