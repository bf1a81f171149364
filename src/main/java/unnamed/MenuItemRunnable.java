/*
 * Deferred task that first deselects the previously active submenu's handler and then opens the
 * given item's submenu through the menu.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

import android.view.MenuItem;

public final class MenuItemRunnable implements Runnable {
    final SubmenuHoverListener outer;
    final SubmenuInfo nextInfo;
    final MenuItem item;
    final MenuBuilder menu;

    public MenuItemRunnable(SubmenuHoverListener outer, SubmenuInfo nextInfo, MenuItem item, MenuBuilder menuBuilder) {
        this.outer = outer;
        this.nextInfo = nextInfo;
        this.item = item;
        this.menu = menuBuilder;
    }

    @Override // java.lang.Runnable
    public void run() {
        SubmenuInfo info = this.nextInfo;
        if (info != null) {
            // suppressDispatch is raised only around invokeSelected(false), so the owner can tell
            // this programmatic deselection apart from a user action.
            this.outer.owner.suppressDispatch = true;
            info.handler.invokeSelected(false);
            this.outer.owner.suppressDispatch = false;
        }
        // Disabled items and items without a submenu are skipped; flag 4 is passed to
        // performItemAction as is.
        if (this.item.isEnabled() && this.item.hasSubMenu()) {
            this.menu.performItemAction(this.item, null, 4);
        }
    }
}
