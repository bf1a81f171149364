/*
 * Animates a color between keyframes and turns a keyframe and a progress fraction into a color
 * int. An optional value callback may supply the value instead of the default blend.
 */
package unnamed;

import java.util.List;

public final class ColorKeyframeAnimator extends KeyframeAnimator {
    @Override // unnamed.KeyframeAnimator
    public final Object getValue(AnimationKeyframe keyframe, float f) {
        return interpolateColor(keyframe, f);
    }

    public ColorKeyframeAnimator(List list) {
        super(list);
    }

    public final int interpolateColor(AnimationKeyframe keyframe, float f) {
        Object endValue;
        Object obj = keyframe.startValue;
        // Both ends must be present; otherwise the method throws rather than produce a color.
        if (obj != null && (endValue = keyframe.endValue) != null) {
            FrameValueCallback valueCallback = this.valueCallback;
            if (valueCallback != null) {
                Integer num2 = (Integer) valueCallback.getValue(keyframe.startFrame, keyframe.endFrame, (Integer) obj, (Integer) endValue, f, getInterpolatedProgress(), progress);
                // A callback that returns null falls through to the normal blend.
                if (num2 != null) {
                    return num2.intValue();
                }
            }
            // The fraction is clamped first, so 1.4 gives the end color and -0.2 the start color.
            return ColorEvaluator.evaluate(GeometryUtils.clamp(f, 0.0f, 1.0f), (Integer) obj, (Integer) keyframe.endValue);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
