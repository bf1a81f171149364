/*
 * Keyframe value set whose kind picks both the mapper and the keyframe animation that createMapper
 * and createFunction build over the stored values. The gradient constructor sets kind to 1 and
 * rewrites each keyframe in place so that its start and end gradients share one list of stop
 * positions.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.GradientColor;

public final class NumericSeries extends ValueSet {
  public final int kind;

  public NumericSeries(int type) {
    super();
    this.kind = type;
  }

  public NumericSeries(List animationKeyframes, int type) {
    // Keyframes are passed to the base class before the loop below replaces some of them in the
    // same list.
    super(animationKeyframes, 3);
    this.kind = type;
  }

  public NumericSeries(ArrayList keyframes) {
    super(keyframes, 3);
    this.kind = 1;
    for (int keyframeIndex = 0; keyframeIndex < keyframes.size(); keyframeIndex++) {
      BaseConnector keyframeAnimationValueGradientColor = (BaseConnector)keyframes.get(keyframeIndex);
      GradientColor startColor = (GradientColor)keyframeAnimationValueGradientColor.startValue;
      GradientColor endColor = (GradientColor)keyframeAnimationValueGradientColor.endValue;
      // Give both gradients the same stop positions: the sorted, de-duplicated union of their positions.
      if (startColor != null && endColor != null && startColor.getPositions().length != endColor.getPositions().length) {
        float[] startX = startColor.getPositions();
        float[] endX = endColor.getPositions();
        float[] allPositions = new float[startX.length + endX.length];
        System.arraycopy(startX, 0, allPositions, 0, startX.length);
        System.arraycopy(endX, 0, allPositions, startX.length, endX.length);
        Arrays.sort(allPositions);
        // NaN equals no float, so the first sorted position is always kept.
        float prevPosition = Float.NaN;
        int count = 0;
        for (int i = 0; i < allPositions.length; i++) {
          float position = allPositions[i];
          // Example: start stops {0, 0.5, 1} and end stops {0, 1} merge and sort to {0, 0, 0.5, 1,
          // 1}, and this pass leaves {0, 0.5, 1} with count 3.
          if (position != prevPosition) {
            allPositions[count] = position;
            prevPosition = allPositions[i];
            count++;
          } 
        } 
        float[] positions = Arrays.copyOfRange(allPositions, 0, count);
        GradientColor alignedStart = startColor.copyWithPositions(positions);
        GradientColor alignedEnd = endColor.copyWithPositions(positions);
        keyframeAnimationValueGradientColor = new BaseConnector(alignedStart, alignedEnd);
      } 
      // Keyframes that needed no change are set back to the same object.
      keyframes.set(keyframeIndex, keyframeAnimationValueGradientColor);
    } 
  }

  public Action2 createMapper() {
    // Kind 0 gives a BitmapKey, kind 1 an ArrayPoolKey and any other kind a BitmapPoolKey.
    switch (this.kind) {
      default:
        return new BitmapPoolKey(this);
      case 1:
        return new ArrayPoolKey(this);
      case 0:
        break;
    } 
    return new BitmapKey(this);
  }

  @Override
  public BaseKeyframeAnimation createFunction() {
    List list = (List)this.values;
    // Each kind from 0 to 5 gets its own animation class, or KeyframeEvaluator with a different
    // mode, and any other kind falls back to KeyframeInterpolator.
    switch (this.kind) {case 5:
        return new KeyframeListAnimation(list);
        case 4:
          return new KeyframeEvaluator(list, 2);
        case 3:
          return new KeyframeEvaluator(list, 1);
        case 2:
          return new IntKeyframeAnimator(list);
        case 1:
          return new KeyframeEvaluator(list, 0);
        case 0:
          return new ColorKeyframeAnimation(list);
       default:
         return new KeyframeInterpolator(list);}  
    
  }
}
