package unnamed;

import android.view.MenuItem;

/**
 * Callback for menu item selection and for changes to a menu item.
 */
public interface MenuActionListener {
    void onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu, MenuItemModel item);
}
