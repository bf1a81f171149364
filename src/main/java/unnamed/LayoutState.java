/*
 * Mutable cursor of positions, offsets, directions and flags that layout code updates field by
 * field during a layout pass. Only toString adds behaviour, producing a debug dump.
 */
package unnamed;

public final class LayoutState {
    public int available;
    public int flexLinePosition;
    public int position;
    public int offset;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int itemDirection;
    public int layoutDirection;
    public boolean recycle;
    public boolean stopped;

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mFlexLinePosition=");
        sb.append(this.flexLinePosition);
        sb.append(", mPosition=");
        sb.append(this.position);
        sb.append(", mOffset=");
        sb.append(this.offset);
        sb.append(", mScrollingOffset=");
        sb.append(this.scrollingOffset);
        sb.append(", mLastScrollDelta=");
        sb.append(this.lastScrollDelta);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        return sb.append(this.layoutDirection).append('}').toString();
    }
}
