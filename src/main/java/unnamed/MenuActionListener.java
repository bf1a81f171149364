/*
 * Receives menu callbacks: a MenuItem selected from a MenuModel, and a change to one of its
 * MenuItemModel entries.
 */
package unnamed;

import com.hihonor.hos.api.operation.model.MenuModel;

import android.view.MenuItem;

public interface MenuActionListener {
    void onMenuItemSelected(MenuModel menu, MenuItem item);

    void onMenuChanged(MenuModel menu, MenuItemModel item);
}
