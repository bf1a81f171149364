/*
 * Value holder for a screen's width, height and direction; equality, hashing and printing all use
 * all three fields.
 */
package unnamed;

public final class ScreenInfo {

    public final int width;
    public final int height;
    public final int direction;

    public ScreenInfo(int width, int height, int direction) {
        this.width = width;
        this.height = height;
        this.direction = direction;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;

        // Any object that is not a ScreenInfo, including null, is unequal.
        if (!(object instanceof ScreenInfo)) return false;

        ScreenInfo other = (ScreenInfo) object;

        if (width != other.width) return false;

        if (height != other.height) return false;

        return direction == other.direction;
    }

    public final int hashCode() {
        int result = Integer.hashCode(width);
        // Folds the fields with multiplier 31: width 2, height 3 and direction 1 give
        // (2*31+3)*31+1 = 2016.
        result = (result * 31 + Integer.hashCode(height)) * 31;
        return Integer.hashCode(direction) + result;
    }

    /**
     * Prints as ScreenInfo(width=2, height=3, direction=1).
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ScreenInfo(width=");
        stringBuilder.append(width);
        stringBuilder.append(", height=");
        stringBuilder.append(height);
        stringBuilder.append(", direction=");
        stringBuilder.append(direction);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }
}
