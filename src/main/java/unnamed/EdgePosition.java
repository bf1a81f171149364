/*
 * Names the four edges of a rectangle: top, bottom, left and right.
 */
package unnamed;

public enum EdgePosition {
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
}
