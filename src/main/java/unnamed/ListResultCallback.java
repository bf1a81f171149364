/*
 * Two callbacks: one takes a loaded ArrayList of items, the other an updated List.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface ListResultCallback {
    void onItemsLoaded(ArrayList arrayList);

    void onItemsUpdated(List list);
}
