/*
 * Observer whose behaviour depends on the index fixed at construction. Index 0 treats the value as
 * a Configuration and lays out the floor's grid again, with two columns on a large screen and one
 * otherwise. Any other index treats the value as a POI list, stores it for the current floor in
 * the floor data's video map, may trigger a POI refresh, and then notifies the adapter's first
 * item.
 */
package unnamed;

import android.content.res.Configuration;
import android.widget.GridLayout;

import androidx.lifecycle.Observer;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;

public final class AdapterObserver
        implements Observer {
    /**
     * Chooses the branch in onChanged: 0 handles configuration changes, and every other value
     * handles POI lists.
     */
    public final int index;
    public final AisoPoiAdapter fragment;

    public AdapterObserver(AisoPoiAdapter poiAdapter, int i) {
        this.index = i;
        this.fragment = poiAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.index;
        AisoPoiAdapter adapter = this.fragment;
        switch (i) {
            case 0:
                {
                    Configuration configuration = (Configuration) obj;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(configuration, "<unused var>");
                    AiPoiFloorBinding binding = adapter.binding;
                    // A null binding or grid means the view is not there to lay out, so the change
                    // is skipped.
                    if (binding != null) {
                        GridLayout gridLayout = binding.glContent;
                        if (gridLayout != null) {
                            ViewUtils2.layoutGridColumns(gridLayout, BuildersKt.isLargeScreen(adapter.context) ? 2 : 1, true);
                        }
                    }
                    return;
                }
            default:
                {
                    List poiList = (List) obj;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(poiList, "poiList");
                    int floorIndex = adapter.floorIndex;
                    AisoFloorData floorData = adapter.floorData;
                    // When the floor data already marks POIs as cached, putIfAbsent keeps an
                    // existing list for this floor. Otherwise put overwrites it, so the newest
                    // non-empty list wins.
                    if (floorData != null && floorData.poiCached) {
                        // Empty lists are never stored, so an empty update cannot replace a list
                        // that is already cached.
                        if (!((Collection) poiList).isEmpty()) {
                            Map floorVideoMap = floorData.floorVideoMap;
                            if (floorVideoMap != null) {
                                floorVideoMap.putIfAbsent(floorIndex, poiList);
                            }
                        }
                    } else {
                        if (!((Collection) poiList).isEmpty() && floorData != null) {
                            Map floorVideoMap = floorData.floorVideoMap;
                            if (floorVideoMap != null) {
                                floorVideoMap.put(floorIndex, poiList);
                            }
                        }
                        // A refresh is only requested on the non-cached path, and only when the
                        // floor data reports support for it.
                        if (floorData != null && floorData.isThenAskSupported()) {
                            adapter.refreshPoi();
                        }
                    }
                    // Runs on both paths, even when the list is empty or floorData is null, so
                    // item 0 always rebinds.
                    adapter.notifyItemChanged(0);
                    return;
                }
        }
    }
}
