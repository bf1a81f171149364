/*
 * Records one RecyclerView item change: the old and new view holders plus start and end
 * coordinates. All fields are public and mutable, and toString renders them for logs.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemChangeInfo {
    public RecyclerView.ViewHolder newHolder;
    public int toX;
    public int toY;
    public RecyclerView.ViewHolder oldHolder;
    public int fromX;
    public int fromY;

    @Override
    public final String toString() {
        // The log labels use m-prefixed names that differ from the field names.
        StringBuilder sb = new StringBuilder("ChangeInfo{mOldHolder=");
        sb.append(this.oldHolder);
        sb.append(", mNewHolder=");
        sb.append(this.newHolder);
        sb.append(", mFromX=");
        sb.append(this.fromX);
        sb.append(", mFromY=");
        sb.append(this.fromY);
        sb.append(", mToX=");
        sb.append(this.toX);
        sb.append(", mToY=");
        return sb.append(this.toY).append('}').toString();
    }
}
