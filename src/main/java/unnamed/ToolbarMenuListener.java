/*
 * Listens for menu item selection and menu mode changes on one Toolbar. onMenuItemSelected never
 * consumes a selection, and onMenuModeChange does nothing while the toolbar's overflow menu is
 * showing.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import java.util.Iterator;

public final class ToolbarMenuListener implements MenuItemSelectListener, MenuModeListener {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean onMenuItemSelected(MenuModel menu, MenuItem menuItem) {
        // Dereferences toolbar, so a null toolbar throws NullPointerException; the selection is
        // then passed on by returning false.
        toolbar.getClass();
        return false;
    }

    @Override
    public final void onMenuModeChange(MenuModel menu) {
        Toolbar toolbar = this.toolbar;
        if (toolbar.isOverflowMenuShowing()) {
            return;
        }
        Iterator it = toolbar.G.b.iterator();
        if (it.hasNext()) {
            CastHelper.castFailed(it.next());
            throw null;
        }
    }
}
