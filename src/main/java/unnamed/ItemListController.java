/*
 * Listener that can also look up, list and clear the items it holds.
 */
package unnamed;

import java.util.Collection;

public interface ItemListController extends Listener {
    ItemHolder findHolder(ItemKey itemKey);

    void clearItems();

    Collection getItems();
}
