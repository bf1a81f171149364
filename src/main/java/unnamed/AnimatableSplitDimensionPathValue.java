/*
 * Combines two separately animated dimension values into a single point animation, so x and y can
 * keyframe on their own. It is static only when both axis values are static. It has no keyframe
 * list of its own. createValue builds one animation for each axis and pairs them in a
 * PointAnimationMapper.
 */
package unnamed;

import java.util.List;

public final class AnimatableSplitDimensionPathValue implements Valued {
    public final AnimatableDimensionValue xDimension;
    public final AnimatableDimensionValue yDimension;

    @Override
    public final boolean isStatic() {
        return this.xDimension.isStatic() && this.yDimension.isStatic();
    }

    @Override
    public final List getKeyframes() {
        // No combined keyframe list exists, because the keyframes belong to the two axis values.
        throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
    }

    @Override
    public final BaseKeyframeAnimation createValue() {
        // Each axis animation is cast to DimensionKeyframeAnimation, so any other type returned by
        // either createValue throws ClassCastException.
        return new PointAnimationMapper(
                (DimensionKeyframeAnimation) this.xDimension.createValue(),
                (DimensionKeyframeAnimation) this.yDimension.createValue()
        );
    }

    public AnimatableSplitDimensionPathValue(AnimatableDimensionValue xDimension, AnimatableDimensionValue yDimension) {
        this.xDimension = xDimension;
        this.yDimension = yDimension;
    }
}
