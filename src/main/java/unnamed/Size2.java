/*
 * Immutable width-and-height pair in which -1 in either dimension means unspecified; UNSPECIFIED
 * is the -1 by -1 instance.
 */
package unnamed;

public final class Size2 {
    public static final Size2 UNSPECIFIED = new Size2(-1, -1);
    public final int height;
    public final int width;

    static {
        // Built once at class load and discarded.
        new Size2(0, 0);
    }

    public Size2(int width, int height) {
        // Any other negative, such as -2, fails with Guava's IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument((width == -1 || width >= 0) && (height == -1 || height >= 0));
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Size2) {
            Size2 size2 = (Size2) obj;
            if (this.width == size2.width && this.height == size2.height) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int width = this.width;
        int height = this.height;
        // Swaps the 16-bit halves of width before xoring with height, so 1x2 hashes to 65536 ^ 2 =
        // 65538 while 2x1 gives 131073, which keeps swapped sizes apart.
        int rotatedWidth = (width << 16) | (width >>> 16);
        return height ^ rotatedWidth;
    }

    @Override
    public final String toString() {
        return this.width + "x" + this.height;
    }
}
