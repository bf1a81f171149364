/*
 * Interpolates animation keyframe values of three kinds chosen by the constructor: gradient colors
 * for kind 0, points for kind 1, and float pairs for kind 2. The constructor allocates one result
 * object for its kind. evaluate fills and returns that same object on every call, so a result kept
 * by the caller changes on the next evaluation. Point and pair evaluation first asks an optional
 * value callback, and a non-null answer from it wins. evaluateRange allows separate x and y
 * fractions only for points.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;
import com.airbnb.lottie.model.content.GradientColor;

public final class KeyframeEvaluator extends BaseEvaluator {
    public final int kind;
    /**
     * The shared output instance, overwritten by each evaluation of the same kind.
     */
    public final Object cache;

    public KeyframeEvaluator(List list, int kind) {
        super(list);
        this.kind = kind;
        switch (kind) {
            case 1:
                this.cache = new PointF();
                return;
            case 2:
                this.cache = new FloatPair();
                return;
            default:
                // The gradient cache is sized from the first keyframe's start value, so the list
                // must not be empty. A null start value gives zero-length arrays.
                GradientColor gradientColor = (GradientColor) ((BaseConnector) list.get(0)).startValue;
                int length = gradientColor == null ? 0 : gradientColor.colors.length;
                this.cache = new GradientColor(new float[length], new int[length]);
                return;
        }
    }

    /**
     * Blends the keyframe's start and end values by fraction into the cached object, or throws
     * when the values cannot be blended.
     */
    @Override
    public final Object evaluate(BaseConnector keyframe, float fraction) {
        Object startValue = keyframe.startValue;
        switch (this.kind) {
            case 0: {
                GradientColor gradientColor = (GradientColor) this.cache;
                GradientColor startColor = (GradientColor) startValue;
                GradientColor endColor = (GradientColor) keyframe.endValue;
                gradientColor.getClass();
                int[] startColors = startColor.colors;
                int[] endColors = endColor.colors;
                // Both ends must have the same number of stops, or the message reports both
                // counts, as in "(3 vs 4)". The loop writes into arrays sized from the first
                // keyframe, so each keyframe needs at least that many stops.
                if (startColors.length != endColors.length) {
                    throw new IllegalArgumentException(StringBuilders.appendAndBuild(new StringBuilder("Cannot interpolate between gradients. Lengths vary (")
                            .append(startColors.length).append(" vs "), endColors.length, ")"));
                }
                for (int i = 0; i < startColors.length; i++) {
                    gradientColor.positions[i] = MathUtil.lerp(startColor.positions[i], endColor.positions[i], fraction);
                    // Each stop's position and color are blended separately, using the same
                    // fraction.
                    gradientColor.colors[i] = DefaultDispatcherHolder.evaluateArgb(fraction, startColors[i], endColors[i]);
                }
                return gradientColor;
            }
            case 1:
                // A point keyframe passed through evaluate uses one fraction for both axes.
                return interpolatePoint(keyframe, fraction, fraction, fraction);
            default:
                if (startValue != null) {
                    Object endValue = keyframe.endValue;
                    if (endValue != null) {
                        FloatPair startPair = (FloatPair) startValue;
                        FloatPair endPair = (FloatPair) endValue;
                        KeyframeValueCallback valueCallback = this.valueCallback;
                        if (valueCallback != null) {
                            // A non-null callback value is returned instead of interpolating, and
                            // the cache is left untouched.
                            FloatPair callbackValue = (FloatPair) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPair, endPair, fraction, getProgress(), this.frame);
                            if (callbackValue != null) {
                                return callbackValue;
                            }
                        }
                        FloatPair floatPair = (FloatPair) this.cache;
                        float x = MathUtil.lerp(startPair.x, endPair.x, fraction);
                        float y = MathUtil.lerp(startPair.y, endPair.y, fraction);
                        floatPair.x = x;
                        floatPair.y = y;
                        return floatPair;
                    }
                }
                // Reached when the keyframe's start or end value is null.
                throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    /**
     * Only point evaluators take separate x and y fractions. Other kinds call the base method and
     * never return a value from here.
     */
    @Override
    public final Object evaluateRange(BaseConnector keyframe, float fraction, float xFraction, float yFraction) {
        switch (this.kind) {
            case 1:
                break;
            default:
                super.evaluateRange(keyframe, fraction, xFraction, yFraction);
                throw null;
        }
        return interpolatePoint(keyframe, fraction, xFraction, yFraction);
    }

    /**
     * Each axis is blended with its own fraction, so x and y can move at different rates. The
     * plain fraction goes only to the callback.
     */
    public final PointF interpolatePoint(BaseConnector keyframe, float fraction, float xFraction, float yFraction) {
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            if (endValue != null) {
                PointF startPoint = (PointF) startValue;
                PointF endPoint = (PointF) endValue;
                KeyframeValueCallback valueCallback = this.valueCallback;
                if (valueCallback != null) {
                    PointF callbackValue = (PointF) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, startPoint, endPoint, fraction, getProgress(), this.frame);
                    if (callbackValue != null) {
                        return callbackValue;
                    }
                }
                PointF pointF = (PointF) this.cache;
                float startX = startPoint.x;
                float x = HashUtils.scaleValue(endPoint.x, startX, xFraction, startX);
                float startY = startPoint.y;
                pointF.set(x, HashUtils.scaleValue(endPoint.y, startY, yFraction, startY));
                return pointF;
            }
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
