/*
 * Array adapter whose item ids are the list positions and which reports those ids as stable.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {
    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter, android.widget.ListAdapter
    public final long getItemId(int position) {
        // The id follows the position, so an item that moves in the list gets a different id.
        return position;
    }

    @Override // android.widget.ArrayAdapter, android.widget.BaseAdapter
    public final boolean hasStableIds() {
        return true;
    }

    public StableIdArrayAdapter(Context context, int resource, int textViewResourceId, Object[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
