/*
 * Recycler view holder that caches child views by id, so repeated lookups skip searching the item
 * view.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.hihonor.search.R;

public final class PreferenceViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray views = new SparseArray(4);
    public boolean enabled;
    public boolean selected;

    public PreferenceViewHolder(View itemView) {
        super(itemView);
        // Five ids are looked up in advance. An id missing from the layout is stored as null and
        // falls through to a fresh lookup later.
        this.views.put(android.R.id.title, itemView.findViewById(android.R.id.title));
        this.views.put(android.R.id.summary, itemView.findViewById(android.R.id.summary));
        this.views.put(android.R.id.icon, itemView.findViewById(android.R.id.icon));
        this.views.put(R.id.icon_frame, itemView.findViewById(R.id.icon_frame));
        this.views.put(android.R.id.icon_frame, itemView.findViewById(android.R.id.icon_frame));
    }

    public final View findViewById(int id) {
        View v = (View) this.views.get(id);
        if (v != null) {
            return v;
        }
        v = this.itemView.findViewById(id);
        // Misses are not cached, so an id absent from the layout is searched again on every call.
        if (v == null) {
            return v;
        }
        this.views.put(id, v);
        return v;
    }
}
