/*
 * Callback that receives a pair of lists when they change.
 */
package unnamed;

import java.util.List;

public interface ListPairCallback {
    void onListsChanged(List list, List list2);
}
