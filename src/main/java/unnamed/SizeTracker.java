/*
 * Keeps left and right values alongside start and end. setStartEnd maps start and end onto left
 * and right according to isRtl.
 */
package unnamed;

public final class SizeTracker {

    public int left;

    public int right;

    public int start;

    public int end;

    public int fixedLeft;

    public int fixedRight;

    public boolean isRtl;

    public boolean isRelative;

    // Integer.MIN_VALUE leaves the matching side unchanged
    public final void setStartEnd(int i2, int i3) {
        this.start = i2;
        this.end = i3;
        // For example, with isRtl true, setStartEnd(4, 8) sets right to 4 and left to 8.
        // setStartEnd(4, Integer.MIN_VALUE) sets right to 4 and keeps left. start and end are
        // stored as given, MIN_VALUE included.
        this.isRelative = true;
        if (this.isRtl) {
            if (i3 != Integer.MIN_VALUE) {
                this.left = i3;
            }
            if (i2 != Integer.MIN_VALUE) {
                this.right = i2;
            }
        } else {
            if (i2 != Integer.MIN_VALUE) {
                this.left = i2;
            }
            if (i3 != Integer.MIN_VALUE) {
                this.right = i3;
            }
        }
    }
}
