package unnamed

import android.view.MenuItem
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView

/**
 * The AI download manager's bottom bar listener (used by the AI download manager activity):
 * selecting or reselecting an item hands its id (null for a null item) to onMenuItemClick, as the
 * web download manager's listener does; leaving an item needs nothing.
 */
interface AiSoBottomNavListener : HwBottomNavigationView.BottomNavListener {
    fun onMenuItemClick(itemId: Int?)

    override fun onBottomNavItemSelected(menuItem: MenuItem?, index: Int) = onMenuItemClick(menuItem?.itemId)

    override fun onBottomNavItemReselected(menuItem: MenuItem?, index: Int) = onMenuItemClick(menuItem?.itemId)

    override fun onBottomNavItemUnselected(menuItem: MenuItem?, index: Int) {}
}
