/*
 * Hands both directions of the transform to delegate, which must be assigned before forward or
 * backward runs.
 */
package unnamed;

public final class DelegatingTransform extends BaseTransform {

    public TransformFunction delegate;

    @Override // unnamed.BaseTransform
    public final double forward(double d) {
        return this.delegate.applyForward(d);
    }

    @Override // unnamed.BaseTransform
    public final double backward(double d) {
        return this.delegate.applyBackward(d);
    }
}
