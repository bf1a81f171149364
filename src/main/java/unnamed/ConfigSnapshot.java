/*
 * Mutable holder of two ints and a float, with no behavior.
 */
package unnamed;

public final class ConfigSnapshot {
    public int first;
    public int second;
    public float value;
}
