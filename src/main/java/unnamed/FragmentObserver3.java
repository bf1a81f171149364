/*
 * LiveData observer for an AiServiceFloorAdapter, whose behaviour depends on kind. Kind 0 treats
 * each value as a Configuration and resets the grid's column count. Any other kind treats the
 * value as a list of services for the adapter's position: it stores the list in the floor's
 * serviceMap, may refresh the adapter, and then redraws item 0.
 */
package unnamed;

import android.content.res.Configuration;
import android.widget.GridLayout;

import androidx.lifecycle.Observer;

import java.util.List;
import java.util.Map;

public final class FragmentObserver3 implements Observer {
    public FragmentObserver3(AiServiceFloorAdapter fragment, int actionType) {
        this.kind = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object p0) {
        switch (this.kind) {
            case 0: {
                Configuration configuration = (Configuration) p0;
                ServiceGridBinding binding = this.fragment.binding;
                if (binding != null) {
                    GridLayout grid = binding.grid;
                    if (grid != null) {
                        // Only the adapter's context decides the count: 4 columns on a large
                        // screen, otherwise 2; the Configuration value itself is not read.
                        GridUtils.setColumnCount(grid, AppExtensions.isLargeScreen(this.fragment.context) ? 4 : 2, false);
                    }
                }
                break;
            }
            default: {
                List list = (List) p0;
                // The list is stored under the adapter's position, so each position keeps its own
                // list in the shared map.
                int position = this.fragment.position;
                AiServiceFloor floor = this.fragment.floor;
                if (floor != null && floor.keepExisting) {
                    // Existing entries are not overwritten in this mode
                    if (!list.isEmpty()) {
                        Map map = floor.serviceMap;
                        if (map != null) {
                            map.putIfAbsent(position, list);
                        }
                    }
                } else {
                    // Otherwise a non-empty list replaces whatever that position held, and an
                    // empty list leaves the map unchanged.
                    if (!list.isEmpty() && floor != null) {
                        Map map = floor.serviceMap;
                        if (map != null) {
                            map.put(position, list);
                        }
                    }
                    // A refresh is asked for only in this branch, and only when the floor reports
                    // that it needs one.
                    if (floor != null && floor.shouldRefresh()) {
                        this.fragment.refresh();
                    }
                }
                // Item 0 is redrawn for every list value, even an empty one or when there is no
                // floor.
                this.fragment.notifyItemChanged(0);
                break;
            }
        }
    }

    public final int kind;
    public final AiServiceFloorAdapter fragment;
}
