/*
 * RecyclerView holder that only wraps the given item view, without extra state.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SimpleViewHolder2 extends RecyclerView.ViewHolder {
    public SimpleViewHolder2(View itemView) {
        super(itemView);
    }
}
