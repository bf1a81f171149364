/*
 * Mutable holder of a RecyclerView view holder's start and end coordinates.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemAnimationInfo {
    public int fromX;
    public int fromY;
    public int toX;
    public int toY;
    public RecyclerView.ViewHolder holder;
}
