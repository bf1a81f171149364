/*
 * Lottie keyframe animation that builds a PointF from two separate float animations, one for x and
 * one for y. setProgress drives both child animations, caches their plain values in startPoint and
 * notifies listeners. computePoint then builds the result. It takes each axis from that axis's
 * value callback when one is set and the child has a current keyframe, and otherwise from
 * startPoint. currentPoint is reused for every result, so callers must copy it to keep a value.
 */
package unnamed;

import android.graphics.PointF;

import java.util.Collections;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

public final class PointAnimationMapper extends BaseKeyframeAnimation {
    public LottieValueCallback xInterpolator;
    public final BaseKeyframeAnimation xAnimation;
    public LottieValueCallback yInterpolator;
    public final BaseKeyframeAnimation yAnimation;
    public final PointF currentPoint = new PointF();
    public final PointF startPoint = new PointF();

    public PointAnimationMapper(FloatAnimation xAnimation, FloatAnimation yAnimation) {
        // No keyframes of its own; all values come from the two child animations.
        super(Collections.emptyList());
        this.xAnimation = xAnimation;
        this.yAnimation = yAnimation;
        // Syncs both children to the inherited progress so startPoint holds real values before the
        // first read.
        setProgress(this.progress);
    }

    @Override
    public final Object getValue() {
        // Passes 0 as the keyframe progress given to the callbacks; each child's own interpolated
        // progress is still used.
        return computePoint(0.0f);
    }

    @Override
    public final Object getKeyframeValue(Keyframe keyframe, float f) {
        return computePoint(f);
    }

    @Override
    public final void setProgress(float f) {
        this.xAnimation.setProgress(f);
        this.yAnimation.setProgress(f);
        this.startPoint.set(((Float) this.xAnimation.getValue()).floatValue(), ((Float) this.yAnimation.getValue()).floatValue());
        for (int i = 0; i < this.listeners.size(); i++) {
            ((AnimationListener) this.listeners.get(i)).onValueChanged();
        }
    }

    public final PointF computePoint(float f) {
        Float yValue = null;
        Float xValue = null;
        if (this.xInterpolator != null) {
            Keyframe xKeyframe = this.xAnimation.keyframes.getCurrentKeyframe();
            if (xKeyframe != null) {
                float xProgress = this.xAnimation.getInterpolatedProgress();
                // A keyframe with no end frame is treated as ending at its start frame.
                Float endFrame = xKeyframe.endFrame;
                float startFrame = xKeyframe.startFrame;
                xValue = (Float) this.xInterpolator.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) xKeyframe.startValue, (Float) xKeyframe.endValue, f, f, xProgress);
            }
        }
        if (this.yInterpolator != null) {
            Keyframe yKeyframe = this.yAnimation.keyframes.getCurrentKeyframe();
            if (yKeyframe != null) {
                float yProgress = this.yAnimation.getInterpolatedProgress();
                Float endFrame = yKeyframe.endFrame;
                LottieValueCallback lottieValueCallback = this.yInterpolator;
                float startFrame = yKeyframe.startFrame;
                yValue = (Float) lottieValueCallback.getValueInternal(startFrame, endFrame == null ? startFrame : endFrame.floatValue(), (Float) yKeyframe.startValue, (Float) yKeyframe.endValue, f, f, yProgress);
            }
        }
        // e.g. with only a y callback set, x comes from startPoint.x and y from the callback
        // result.
        if (xValue == null) {
            // x is written first with y set to 0; y is filled in just below.
            this.currentPoint.set(this.startPoint.x, 0.0f);
        } else {
            this.currentPoint.set(xValue.floatValue(), 0.0f);
        }
        if (yValue == null) {
            PointF pointF = this.currentPoint;
            pointF.set(pointF.x, this.startPoint.y);
        } else {
            PointF pointF2 = this.currentPoint;
            pointF2.set(pointF2.x, yValue.floatValue());
        }
        return this.currentPoint;
    }
}
