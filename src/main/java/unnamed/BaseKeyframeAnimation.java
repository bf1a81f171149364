/*
 * Holds a keyframe set and a current progress, and turns that progress into a value. setProgress
 * clamps its input between the set's start-delay progress and end progress, stores it, and
 * notifies the listeners only when the set reports a change. getValue takes the linear progress
 * within the current keyframe and applies the keyframe's interpolator, or its separate x and y
 * interpolators. It then asks the subclass for the value and caches the result. A value callback
 * turns off the cached-value shortcut and is linked back to this animation through its animation
 * field.
 */
package unnamed;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener;
import android.animation.TimeInterpolator;

import java.util.ArrayList;
import java.util.List;
import com.airbnb.lottie.value.LottieValueCallback;

public abstract class BaseKeyframeAnimation {
    public LottieValueCallback valueCallback;
    public final KeyframeSet keyframes;
    public final ArrayList listeners = new ArrayList(1);
    public boolean isDiscrete = false;
    public float progress = 0.0f;
    public Object cachedValue = null;
    /**
     * -1 means the bound has not been computed yet; getMaxProgress and setProgress fill it in from
     * the keyframe set on first use.
     */
    public float minProgress = -1.0f;
    public float maxProgress = -1.0f;

    public BaseKeyframeAnimation(List list) {
        // An empty list gives a LogCache, a single keyframe a SingleKeyframeSet, and two or more a
        // KeyframeTrack; this set answers every later progress, keyframe and cache query.
        keyframes = list.isEmpty() ? new LogCache() : list.size() == 1 ? new SingleKeyframeSet(list) : new KeyframeTrack(list);
    }

    public final void addUpdateListener(AnimationListener animationListener2) {
        listeners.add(animationListener2);
    }

    public float getMaxProgress() {
        if (maxProgress == -1.0f) {
            maxProgress = keyframes.getEndProgress();
        }
        return maxProgress;
    }

    /**
     * Returns 0 when there is no current keyframe or it is static; otherwise it passes the linear
     * progress through that keyframe's interpolator.
     */
    public final float getInterpolatedProgress() {
        BaseConnector keyframe = keyframes.getCurrentKeyframe();
        if (keyframe != null && !keyframe.isStatic()) {
            return keyframe.interpolator.getInterpolation(getLinearProgress());
        }
        return 0.0f;
    }

    /**
     * Maps the stored progress to a fraction of the current keyframe's span, e.g. a keyframe from
     * 0.2 to 0.6 at progress 0.5 gives (0.5 - 0.2) / 0.4 = 0.75; discrete animations and static
     * keyframes always give 0.
     */
    public final float getLinearProgress() {
        if (isDiscrete) {
            return 0.0f;
        }
        BaseConnector keyframe = keyframes.getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0.0f;
        }
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public Object getValue() {
        float linearProgress = getLinearProgress();
        LottieValueCallback lottieValueCallback = valueCallback;
        KeyframeSet keyframeSet = keyframes;
        // The cached value is reused only when no callback is set and the keyframe set says the
        // cache still holds for this linear progress.
        if (lottieValueCallback == null && keyframeSet.isCachedValueEnabled(linearProgress)) {
            return cachedValue;
        }
        BaseConnector keyframe = keyframeSet.getCurrentKeyframe();
        TimeInterpolator timeInterpolator = keyframe.xInterpolator;
        TimeInterpolator yInterpolator;
        Object valueForKeyframe;
        // The split path needs both interpolators; the base getSplitDimensionValue throws, so only
        // subclasses that override it can handle such keyframes.
        if (timeInterpolator != null && (yInterpolator = keyframe.yInterpolator) != null) {
            valueForKeyframe = getSplitDimensionValue(keyframe, linearProgress, timeInterpolator.getInterpolation(linearProgress), yInterpolator.getInterpolation(linearProgress));
        } else {
            valueForKeyframe = getValueForKeyframe(keyframe, getInterpolatedProgress());
        }
        cachedValue = valueForKeyframe;
        return valueForKeyframe;
    }

    public abstract Object getValueForKeyframe(BaseConnector baseConnector, float f);

    public Object getSplitDimensionValue(BaseConnector baseConnector, float f, float f2, float f3) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            ((AnimationListener) listeners.get(i)).onValueChanged();
        }
    }

    public void setProgress(float f) {
        KeyframeSet keyframeSet = keyframes;
        if (keyframeSet.isEmpty()) {
            return;
        }
        // The lower bound is fetched lazily; input below it clamps to it and input above the end
        // clamps to the end, e.g. with bounds 0.1 and 0.9, setProgress(0.95) stores 0.9.
        if (minProgress == -1.0f) {
            minProgress = keyframeSet.getStartDelayProgress();
        }
        float f2 = minProgress;
        if (f < f2) {
            if (f2 == -1.0f) {
                minProgress = keyframeSet.getStartDelayProgress();
            }
            f = minProgress;
        } else {
            float maxProgress = getMaxProgress();
            if (f > maxProgress) {
                f = getMaxProgress();
            }
        }
        // An unchanged progress returns early, so no listener is notified.
        if (f == progress) {
            return;
        }
        progress = f;
        if (keyframeSet.isValueChanged(f)) {
            notifyListeners();
        }
    }

    public final void setValueCallback(LottieValueCallback lottieValueCallback) {
        // The old callback is detached before the new one is attached, so at most one callback
        // points back at this animation.
        LottieValueCallback lottieValueCallback2 = valueCallback;
        if (lottieValueCallback2 != null) {
            lottieValueCallback2.animation = null;
        }
        valueCallback = lottieValueCallback;
        if (lottieValueCallback != null) {
            lottieValueCallback.animation = this;
        }
    }
}
