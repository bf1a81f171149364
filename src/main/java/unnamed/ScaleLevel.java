/*
 * Three scale steps whose multipliers are 0.5, 1.0 and 1.5.
 */
package unnamed;

public enum ScaleLevel {
    LOW(0.5f),
    NORMAL(1.0f),
    HIGH(1.5f);

    public final float multiplier;

    ScaleLevel(float f) {
        this.multiplier = f;
    }
}
