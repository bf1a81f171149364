/*
 * Mutable holder for a width, a height and a weight.
 */
package unnamed;

public final class LayoutMetrics {
    public int widthValue;
    public int heightValue;
    public float weight;
}
