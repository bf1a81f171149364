/*
 * Holds a scale with x and y offsets, an enabled flag, a count, and a start, end and step.
 */
package unnamed;

public final class FloatValue {

    public final float scale;
    public final float offsetX;
    public final float offsetY;
    public final boolean enabled;
    public final int count;
    public int start;
    public int end;
    public int step;

    /**
     * Offsets are zero, enabled is true and count is 1, while start, end and step keep their
     * default of 0.
     */
    public FloatValue(float value) {
        enabled = true;
        count = 1;

        scale = value;
        offsetX = 0f;
        offsetY = 0f;
    }

    public FloatValue(FloatValue other) {
        scale = other.scale;
        offsetX = other.offsetX;
        offsetY = other.offsetY;
        enabled = other.enabled;
        count = other.count;
        start = other.start;
        end = other.end;
        step = other.step;
    }
}
