/*
 * Mutable holder of nine public layout values with no methods; callers read and write the fields
 * directly.
 */
package unnamed;

public final class MeasureState {
    public int mode;
    public float weight;
    public float ratio;
    public boolean enabled;
    public int gravity;
    public boolean visible;
    public int left;
    public int top;
    public int right;
}
