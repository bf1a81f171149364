/*
 * Named listener told of a list change with both the previous and current lists.
 */
package unnamed;

import java.util.List;

public interface ItemsDiffListener {
    String getName();

    void onItemsChanged(List previous, List current);
}
