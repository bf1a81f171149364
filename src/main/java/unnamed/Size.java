/*
 * Immutable width and height pair compared by value, where -1 in either dimension is the value
 * UNBOUNDED uses.
 */
package unnamed;

public final class Size {
    public static final Size UNBOUNDED = new Size(-1, -1);
    public final int width;
    public final int height;

    static {
        new Size(0, 0);
    }

    public Size(int i, int i2) {
        // Each dimension must be -1 or at least 0, so -2 throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument((i == -1 || i >= 0) && (i2 == -1 || i2 >= 0));
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = false;
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size) {
            Size size = (Size) obj;
            if (this.width == size.width && this.height == size.height) {
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int hashCode() {
        int i = this.width;
        // Width is rotated by 16 bits before the XOR so swapped sizes differ: 1x2 gives 65536 ^ 2
        // = 65538, while 2x1 gives 131072 ^ 1 = 131073.
        return this.height ^ (((i << 16) | (i >>> 16)));
    }

    @Override
    public final String toString() {
        // Renders as, for example, 3x4; UNBOUNDED prints -1x-1.
        return this.width + "x" + this.height;
    }
}
