/*
 * Forwards bottom-navigation selection and reselection on the history screen to the activity's
 * menu handler, passing the item id. Unselection is ignored, so tapping an already selected tab
 * gets the same handling as a fresh selection.
 */
package unnamed;

import android.view.MenuItem;

import com.hihonor.search.feature.aiso.history.AiSoHistoryActivity;
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

public final class AiSoHistoryNavListener implements HwBottomNavigationView.BottomNavListener {
    public final AiSoHistoryActivity activity;

    public AiSoHistoryNavListener(AiSoHistoryActivity aiSoHistoryActivity) {
        this.activity = aiSoHistoryActivity;
    }

    @Override
    public final void onBottomNavItemSelected(MenuItem menuItem, int i) {
        // A null menu item becomes a null id instead of throwing, so handleMenuClick receives null
        // in that case.
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        this.activity.handleMenuClick(itemId);
    }

    @Override
    public final void onBottomNavItemUnselected(MenuItem menuItem, int i) {
    }

    @Override
    public final void onBottomNavItemReselected(MenuItem menuItem, int i) {
        Integer itemId = menuItem != null ? Integer.valueOf(menuItem.getItemId()) : null;
        this.activity.handleMenuClick(itemId);
    }
}
