/*
 * Immutable left, top and right padding values, compared field by field; toString and hashCode
 * treat the bottom side as a fixed 0.
 */
package unnamed;

public final class SplitPadding {
    public final int left;
    public final int top;
    public final int right;

    public SplitPadding(int left, int top, int right) {
        this.left = left;
        this.top = top;
        this.right = right;
    }

    /**
     * Counts only positive values as padding: (0, 0, 0) and (-4, 0, 0) both give false, while (0,
     * 1, 0) gives true.
     */
    public final boolean hasPadding() {
        return (this.left <= 0 && this.top <= 0 && this.right <= 0) ? false : true;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SplitPadding)) {
            return false;
        }
        SplitPadding splitPadding = (SplitPadding) o;
        return this.left == splitPadding.left && this.top == splitPadding.top && this.right == splitPadding.right;
    }

    @Override
    public final int hashCode() {
        // the bottom padding is always 0
        return Integer.hashCode(0) + MapFactory.hashCombine(this.right, MapFactory.hashCombine(this.top, Integer.hashCode(this.left) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return StringUtils3.appendIntAndBuild(new StringBuilder("SplitPadding(left=").append(this.left).append(", top=").append(this.top).append(", right="), this.right, ", bottom=0)");
    }
}
