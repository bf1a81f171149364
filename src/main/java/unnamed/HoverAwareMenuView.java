/*
 * A ListPopupWindow whose dropdown list is a MenuDropDownListView registered with this popup as
 * its hover listener. Callbacks reaching the popup are passed to the listener field only while
 * that field is set.
 */
package unnamed;

import androidx.appcompat.widget.MenuPopupWindow;
import androidx.appcompat.widget.MenuItemHoverListener;
import androidx.appcompat.widget.ListPopupWindow;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MenuItem;
import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Dropdown popup whose list view reports item hover callbacks to this popup,
 * which passes them on to {@link #listener} when one is set.
 */
public final class HoverAwareMenuView extends ListPopupWindow implements MenuItemHoverListener {
    /**
     * Public and set by callers after construction; each callback reads its current value, and a
     * null value drops the callback.
     */
    public MenuItemHoverListener listener;

    @Override public final void onMenuItemClick(
            MenuBuilder menu, MenuItem item) {
        // The null check lets hovers arrive before any listener is assigned without failing.
        if (listener != null) {
            listener.onMenuItemClick(menu, item);
        }
    }

    @Override
    public final void onPanelChange(MenuBuilder currentMenu,
            MenuItem item) {
        // Same forwarding rule as onMenuItemClick: dropped while no listener is set.
        if (listener != null) {
            listener.onPanelChange(currentMenu, item);
        }
    }

    @Override
    public final DropDownView createDropdownView(Context context, boolean hasIcons) {
        // Each list view created is wired to this popup, so hovers from any rebuilt dropdown still
        // route through these methods.
        final MenuPopupWindow.MenuDropDownListView mDropDownView = new MenuPopupWindow.MenuDropDownListView(context, hasIcons);
        mDropDownView.setHoverListener(this);
        return mDropDownView;
    }

    public HoverAwareMenuView(Context context, AttributeSet attrs,
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
