/*
 * An immutable pair of int width and height, set once in the constructor.
 */
package unnamed;

public final class Size3 {
    public final int width;
    public final int height;

    public Size3(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
