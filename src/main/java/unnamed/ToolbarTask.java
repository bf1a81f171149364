/*
 * Runnable that does one of two toolbar actions chosen by kind. Kind 0 makes sure the menu exists,
 * and any other kind collapses the currently expanded action view.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarTask implements Runnable {
    public final int kind;
    public final Toolbar toolbar;

    public ToolbarTask(Toolbar toolbar, int i) {
        this.kind = i;
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Toolbar toolbar = this.toolbar;
        switch (i) {
            case 0:
                toolbar.ensureMenu();
                return;
            default:
                ExpandedMenuPresenter expandedMenuPresenter = toolbar.mExpandedMenuPresenter;
                // With no presenter or no expanded item, nothing is expanded, so the task does
                // nothing.
                MenuItemImpl menuItemImpl = expandedMenuPresenter == null ? null : expandedMenuPresenter.menuItem;
                if (menuItemImpl != null) {
                    menuItemImpl.collapseActionView();
                    return;
                }
                return;
        }
    }
}
