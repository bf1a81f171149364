/*
 * Callback for start, stop and destroy events, and for lists of loaded or updated items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface DataCallback {
    void onDestroy();

    void onItemsLoaded(List items);

    void onListUpdated(ArrayList updatedItems);

    void onStart();

    void onStop();
}
