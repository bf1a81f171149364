/*
 * Immutable four-side inset value with conversion to and from android.graphics.Insets. The of
 * factory returns the shared EMPTY instance for all-zero input, and union and fromInsets both go
 * through it. equals and hashCode cover all four sides.
 */
package unnamed;

import android.graphics.Insets;

public final class ScreenInsets {

    public static final ScreenInsets EMPTY = new ScreenInsets(0, 0, 0, 0);
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public ScreenInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    /**
     * Per-side maximum: (10,0,0,5) and (0,20,0,3) give (10,20,0,5); two EMPTY inputs give EMPTY
     * back.
     */
    public static ScreenInsets union(ScreenInsets first, ScreenInsets other) {
        return of(Math.max(first.left, other.left), Math.max(first.top, other.top), Math.max(first.right, other.right), Math.max(first.bottom, other.bottom));
    }

    public static ScreenInsets of(int left, int top, int right, int bottom) {
        // Only exact all-zero input maps to EMPTY; any nonzero side, negatives included, creates a
        // new instance.
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return EMPTY;
        }
        return new ScreenInsets(left, top, right, bottom);
    }

    public static ScreenInsets fromInsets(Insets insets) {
        return of(insets.left, insets.top, insets.right, insets.bottom);
    }

    public final Insets toInsets() {
        return Insets.of(left, top, right, bottom);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so null and other types are unequal.
        if (obj == null || ScreenInsets.class != obj.getClass()) {
            return false;
        }
        ScreenInsets other = (ScreenInsets) obj;
        if (bottom != other.bottom) {
            return false;
        }
        if (left != other.left) {
            return false;
        }
        if (right != other.right) {
            return false;
        }
        return top == other.top;
    }

    @Override
    public final int hashCode() {
        // Base-31 fold in left, top, right, bottom order: (1,2,3,4) gives ((1*31+2)*31+3)*31+4 =
        // 31810, and EMPTY hashes to 0.
        return ((left * 31 + top) * 31 + right) * 31 + bottom;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndBuild(new StringBuilder("Insets{left=").append(left).append(", top=").append(top).append(", right=").append(right)
                .append(", bottom="), bottom, '}');
    }
}
