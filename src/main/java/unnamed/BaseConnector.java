/*
 * Holds one animation keyframe: start and end values, a frame range and optional interpolators. It
 * maps that range onto 0-1 progress across the ParseWarnings timeline held in composition.
 * startProgress and endProgress are computed on first request and cached, with Float.MIN_VALUE
 * meaning not yet computed. The constructors with a single value or a gradient pair have no
 * composition and no interpolators, so they give a static keyframe over all progress.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.model.content.GradientColor;

public class BaseConnector {
    public Float endFrame;
    public float endProgress;
    public int endValueInt;
    public final ParseWarnings composition;
    public Object endValue;
    public final float startFrame;
    public final Interpolator interpolator;
    public final Object startValue;
    /**
     * These int and float fields start at a fixed sentinel value and are not read in this class.
     */
    public int startValueInt = 784923401;
    public float startValueFloat = -3.9876458E6f;
    public float endValueFloat = -3.9876458E6f;
    public final Interpolator xInterpolator;
    public final Interpolator yInterpolator;
    public float startProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public BaseConnector(ParseWarnings parseWarnings, Object obj, Object obj2, Interpolator interpolator, float f, Float f2) {
        this.endProgress = Float.MIN_VALUE;
        this.endValueInt = 784923401;
        this.composition = parseWarnings;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = interpolator;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = f;
        this.endFrame = f2;
    }

    /**
     * True only when none of the three interpolators is set, as with the single-value and gradient
     * constructors.
     */
    public final boolean isStatic() {
        if (this.interpolator == null && this.xInterpolator == null && this.yInterpolator == null) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        Object obj = this.startValue;
        Object obj2 = this.endValue;
        float f = this.startFrame;
        Float f2 = this.endFrame;
        Interpolator interpolator = this.interpolator;
        return "Keyframe{startValue=" + obj + ", endValue=" + obj2 + ", startFrame=" + f + ", endFrame=" + f2 + ", interpolator=" + interpolator + "}";
    }

    /**
     * Constant keyframe: start and end are the same object and the frames span the whole float
     * range. With no composition, progress runs from 0 to 1.
     */
    public BaseConnector(Object obj) {
        this.endProgress = Float.MIN_VALUE;
        this.endValueInt = 784923401;
        this.composition = null;
        this.startValue = obj;
        this.endValue = obj;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Keyframe with separate x and y interpolators. endFrame stays null, so getEndProgress gives 1
     * when a composition is present.
     */
    public BaseConnector(ParseWarnings parseWarnings, Object obj, Object obj2, Interpolator interpolator, Interpolator interpolator2, float f) {
        this.endProgress = Float.MIN_VALUE;
        this.endValueInt = 784923401;
        this.composition = parseWarnings;
        this.startValue = obj;
        this.endValue = obj2;
        this.interpolator = null;
        this.xInterpolator = interpolator;
        this.yInterpolator = interpolator2;
        this.startFrame = f;
        this.endFrame = null;
    }

    public BaseConnector(GradientColor gradientColor, GradientColor gradientColor2) {
        this.endProgress = Float.MIN_VALUE;
        this.endValueInt = 784923401;
        this.composition = null;
        this.startValue = gradientColor;
        this.endValue = gradientColor2;
        this.interpolator = null;
        this.xInterpolator = null;
        this.yInterpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Adds the keyframe's share of the timeline to its start progress. Example: composition frames
     * 0-100, startFrame 25 and endFrame 75 give 0.25 + 50/100 = 0.75.
     */
    public final float getEndProgress() {
        ParseWarnings parseWarnings = this.composition;
        if (parseWarnings == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                this.endProgress = ((this.endFrame.floatValue() - this.startFrame) / (parseWarnings.endFrame - parseWarnings.startFrame)) + getStartProgress();
            }
        }
        return this.endProgress;
    }

    /**
     * Without a composition the keyframe starts at 0. Otherwise progress is the offset from the
     * composition's first frame over its length: frames 0-100 with startFrame 25 give 0.25.
     */
    public final float getStartProgress() {
        ParseWarnings parseWarnings = this.composition;
        if (parseWarnings == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            float f = parseWarnings.startFrame;
            this.startProgress = (this.startFrame - f) / (parseWarnings.endFrame - f);
        }
        return this.startProgress;
    }

    public BaseConnector(ParseWarnings parseWarnings, PointF pointF, PointF pointF2, Interpolator interpolator, Interpolator interpolator2, Interpolator interpolator3, float f, Float f2) {
        this.endProgress = Float.MIN_VALUE;
        this.endValueInt = 784923401;
        this.composition = parseWarnings;
        this.startValue = pointF;
        this.endValue = pointF2;
        this.interpolator = interpolator;
        this.xInterpolator = interpolator2;
        this.yInterpolator = interpolator3;
        this.startFrame = f;
        this.endFrame = f2;
    }
}
