/*
 * Routes bottom-navigation events in the download manager screen to the activity's onItemClick,
 * passing the tapped item's id. Selecting and reselecting an item have the same effect, and
 * unselection is ignored.
 */
package unnamed;

import android.view.MenuItem;

import com.hihonor.search.feature.web.presentation.page.dldmanager.DldManagerActivity;
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

public final class DldManagerBottomNavListener implements HwBottomNavigationView.BottomNavListener {
    public final DldManagerActivity activity;

    public DldManagerBottomNavListener(DldManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBottomNavItemReselected(MenuItem menuItem, int i) {
        // A null menu item is passed on as a null id rather than skipped, so onItemClick must
        // accept null.
        this.activity.onItemClick(menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null);
    }

    @Override
    public final void onBottomNavItemSelected(MenuItem menuItem, int i) {
        this.activity.onItemClick(menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null);
    }

    /**
     * Leaving an item needs no work because the next selection reports the new item.
     */
    @Override
    public final void onBottomNavItemUnselected(MenuItem menuItem, int i) {
    }
}
