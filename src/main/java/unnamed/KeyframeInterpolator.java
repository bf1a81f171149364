/*
 * Picks the value for a keyframe at a given progress.
 */
package unnamed;

import java.util.List;

public final class KeyframeInterpolator extends KeyframeBase {
  public KeyframeInterpolator(List keyframes) {
    super(keyframes);
  }

  @Override public final Object interpolate(BaseConnector keyframe, float progress) {
    ValueCallback valueCallback = this.valueCallback;
    Object startValue = keyframe.startValue;
    // With a value callback, the callback receives both frames and both values. A null endFrame
    // becomes Float.MAX_VALUE, and a null endValue reuses the start value.
    if (valueCallback != null) {
      Float endFrame = keyframe.endFrame;
      KeyframeValue start = (KeyframeValue) startValue;
      Object endValue = keyframe.endValue;
      return (KeyframeValue) valueCallback.getValueInternal(keyframe.startFrame,
          endFrame == null ? Float.MAX_VALUE : endFrame.floatValue(),
          start, endValue == null ? start : (KeyframeValue) endValue, progress, getProgress(), interpolator);
    } else if (progress == 1f && keyframe.endValue != null) {
      return (KeyframeValue) keyframe.endValue;
    } else {
      return (KeyframeValue) startValue;
    }
  }
}
