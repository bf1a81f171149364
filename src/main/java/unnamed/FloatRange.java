/*
 * Holds a start value plus the span to an end value; alpha starts at 255.
 */
package unnamed;

public final class FloatRange {
    public final float start;
    public final float span;
    public float alpha = 255.0f;

    public FloatRange(float start, float value) {
        this.start = start;
        // For example, (2, 5) gives span 3.
        this.span = value - start;
    }
}
