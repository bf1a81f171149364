/*
 * A single-method test that answers whether a given menu item is accepted.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

public interface ItemFilter2 {

    boolean accepts(MenuItemImpl item);
}
