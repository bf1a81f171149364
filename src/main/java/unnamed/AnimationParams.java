/*
 * Mutable holder of the scale, pivot, alpha and start and end values for an animation.
 */
package unnamed;

public final class AnimationParams {
    public float scaleX;
    public float scaleY;
    public Object startValue;
    public Object endValue;
    public float pivotX;
    public float pivotY;
    public float alpha;

}
