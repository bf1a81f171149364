/*
 * Wraps another evaluator and multiplies its Float result by 2.55; a null result passes through as
 * null.
 */
package unnamed;

public final class PercentScaleValue extends ValueEvaluator {

    public final ValueEvaluator source;

    public PercentScaleValue(ValueEvaluator valueEvaluator) {
        super(19);
        this.source = valueEvaluator;
    }

    // Scales a percentage to the 0..255 range.
    @Override
    public final Object evaluate(AnimationParams animationParams) {
        // Example: a source result of 40 gives 40 × 2.55 = 102. A result that is not a Float fails
        // this cast with ClassCastException.
        Float f = (Float) this.source.evaluate(animationParams);
        if (f == null) {
            return null;
        }
        return Float.valueOf(f.floatValue() * 2.55f);
    }
}
