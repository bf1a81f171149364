/*
 * Adapts a platform ActionProvider to the menu framework's provider base. Visibility and
 * action-view queries go straight to the wrapped provider. setCallback stores the callback and
 * registers this wrapper as the provider's visibility listener, so later visibility changes mark
 * the owning menu dirty and rebuild its items. A change reported while no callback is stored is
 * ignored.
 */
package unnamed;

import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class ActionProviderWrapper extends BaseActionProvider implements ActionProvider.VisibilityListener {
    public ActionCallback2 presenter;

    @Override
    public final boolean isVisible() {
        return this.provider.isVisible();
    }

    @Override
    public final boolean overridesItemVisibility() {
        return this.provider.overridesItemVisibility();
    }

    @Override
    public final View onCreateActionView(MenuItem forItem) {
        return this.provider.onCreateActionView(forItem);
    }

    @Override
    public final void setCallback(ActionCallback2 callback) {
        this.presenter = callback;
        this.provider.setVisibilityListener(this);
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        ActionCallback2 callback = this.presenter;
        if (callback != null) {
            // The item's whole menu is flagged dirty and then notified with true, so one item's
            // visibility change is applied across the menu.
            MenuBuilder menu = ((MenuItemImpl) callback.menuItem).menu;
            menu.dirty = true;
            menu.onItemsChanged(true);
        }
    }

    public ActionProviderWrapper(WrappedMenuItem context, ActionProvider inner) {
        super(context, inner);
    }
}
