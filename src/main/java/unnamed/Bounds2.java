/*
 * Mutable rectangle edges; width is right minus left and height is bottom minus top, both negative
 * if the edges are swapped.
 */
package unnamed;

public final class Bounds2 {
    public int bottom;
    public int left;
    public int right;
    public int top;

    public final int width() {
        return this.right - this.left;
    }

    public final int height() {
        return this.bottom - this.top;
    }
}
