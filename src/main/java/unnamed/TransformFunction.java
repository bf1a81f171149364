package unnamed;

/**
 * Used by DelegatingTransform: the function a transform hands both directions
 * to.
 */
public interface TransformFunction {
    double applyForward(double d);

    double applyBackward(double d);
}
