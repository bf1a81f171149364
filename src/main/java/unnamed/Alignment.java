/*
 * Three horizontal placement choices, left, center and right, in that declared order.
 */
package unnamed;

public enum Alignment {
    LEFT,
    CENTER,
    RIGHT
}
