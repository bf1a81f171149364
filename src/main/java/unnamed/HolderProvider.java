/*
 * Declares lookups of a view holder by position and of its HolderState.
 */
package unnamed;

public interface HolderProvider {
    androidx.recyclerview.widget.RecyclerView.ViewHolder getViewHolderAt(int position);
    HolderState getStateFor(androidx.recyclerview.widget.RecyclerView.ViewHolder holder);
}
