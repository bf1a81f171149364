/*
 * Produces the integer value of a keyframe animation at a given progress. A registered value
 * callback is tried first; otherwise the value is a linear interpolation between the keyframe's
 * start and end.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntKeyframeAnimator extends KeyframeAnimatorBase {
    public IntKeyframeAnimator(List list) {
        super(list);
    }

    public final int interpolateInt(ListingAimTime2 listingAimTime2, float f) {
        if (listingAimTime2.startValue == null || listingAimTime2.endValue == null) {
            // Both ends must be set; a keyframe missing either one throws IllegalStateException.
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueCallback valueCallback = this.valueCallback;
        Object startValue = listingAimTime2.startValue;
        // A callback that returns a non-null value overrides the interpolation, and a null result
        // falls back to it.
        if (valueCallback != null) {
            Integer value = (Integer) valueCallback.getValueInternal(listingAimTime2.startFrame, listingAimTime2.endFrame, (Integer) startValue, (Integer) listingAimTime2.endValue, f, getLinearCurrentKeyframeProgress(), progress);
            if (value != null) {
                return value.intValue();
            }
        }
        // The unboxed start and end are cached on the keyframe the first time, while the field
        // still equals this constant, so later frames skip unboxing.
        if (listingAimTime2.startValueInt == 784923401) {
            listingAimTime2.startValueInt = ((Integer) startValue).intValue();
        }
        int i2 = listingAimTime2.startValueInt;
        if (listingAimTime2.endValueInt == 784923401) {
            listingAimTime2.endValueInt = ((Integer) listingAimTime2.endValue).intValue();
        }
        int i3 = listingAimTime2.endValueInt;
        PointF pointF = GeometryUtils.SCRATCH;
        // Linear blend cast to int, which truncates toward zero: start 10, end 20 and f 0.25 give
        // (20 - 10) * 0.25 + 10 = 12.5, returned as 12.
        return (int) (((i3 - i2) * f) + i2);
    }

    @Override
    public final Object getValue(ListingAimTime2 listingAimTime2, float f) {
        return interpolateInt(listingAimTime2, f);
    }
}
