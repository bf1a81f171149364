/*
 * Interpolates Float keyframe values for a Lottie animation. Both f and getCurrentValue go through
 * interpolateValue, which lets an attached LottieValueCallback supply the value. Without a
 * callback value, it linearly blends the keyframe's start and end floats by the given progress.
 */
package unnamed;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.animation.keyframe.KeyframeAnimation;
import com.airbnb.lottie.utils.MiscUtils;

public final class FloatKeyframeAnimation extends KeyframeAnimation {
    @Override
    public final Object f(Keyframe keyframe, float f) {
        return Float.valueOf(interpolateValue(keyframe, f));
    }

    public final float getCurrentValue() {
        return interpolateValue(c.g(), c());
    }

    public final float interpolateValue(Keyframe keyframe, float f) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            LottieValueCallback lottieValueCallback = this.e;
            Object obj = keyframe.startValue;
            if (lottieValueCallback != null) {
                Float f2 = (Float) lottieValueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, (Float) obj, (Float) keyframe.endValue, f, d(), d);
                // A callback that returns null falls through to the default interpolation instead
                // of overriding it.
                if (f2 != null) {
                    return f2.floatValue();
                }
            }
            // -3987645.8f marks a float value that has not been cached yet
            if (keyframe.startValueFloat == -3987645.8f) {
                keyframe.startValueFloat = ((Float) obj).floatValue();
            }
            // Unboxed values are cached on the keyframe, so later frames skip reading the Float
            // objects again.
            float f3 = keyframe.startValueFloat;
            if (keyframe.endValueFloat == -3987645.8f) {
                keyframe.endValueFloat = ((Float) keyframe.endValue).floatValue();
            }
            // For start 2, end 10 and progress 0.25, the result is 2 + 0.25 × (10 − 2) = 4.
            return MiscUtils.lerp(f3, keyframe.endValueFloat, f);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }

    public FloatKeyframeAnimation(List list) {
        super(list);
    }
}
