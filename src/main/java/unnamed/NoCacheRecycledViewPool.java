/*
 * View pool whose putRecycledView ignores each holder, so nothing is stored for later reuse.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class NoCacheRecycledViewPool extends RecyclerView.RecycledViewPool {
    @Override // androidx.recyclerview.widget.RecyclerView.RecycledViewPool
    public final void putRecycledView(RecyclerView.ViewHolder viewHolder) {
    }
}
