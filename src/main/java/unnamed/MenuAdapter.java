/*
 * List adapter over a presenter's menu that shows the non-action items but hides the currently
 * expanded item. findExpandedIndex stores that item's position in selectedIndex (-1 when none),
 * and getCount and getItem use it to shrink the count and shift positions past the gap;
 * notifyDataSetChanged refreshes the index first.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuPresenter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.networkbench.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter {
    public int selectedIndex;
    public final MenuPresenter menuPresenter;

    public MenuAdapter(MenuPresenter menuPresenter) {
        selectedIndex = -1;
        this.menuPresenter = menuPresenter;
        findExpandedIndex();
    }

    // Remembers the position of the expanded item so it can be skipped in the list.
    public final void findExpandedIndex() {
        MenuBuilder menuBuilder = menuPresenter.menuBuilder;
        MenuItemImpl expandedItem = menuBuilder.getExpandedItem();
        if (expandedItem != null) {
            // Action flags are recomputed so the non-action list matches the current layout before
            // it is searched.
            menuBuilder.flagActionItems();
            ArrayList<MenuItemImpl> itemsToShow = menuBuilder.getNonActionItems();
            int count = itemsToShow.size();
            for (int i = 0; i < count; i++) {
                if (itemsToShow.get(i) == expandedItem) {
                    selectedIndex = i;
                    return;
                }
            }
        }
        // Reached when nothing is expanded or the expanded item is not among the non-action items.
        selectedIndex = -1;
    }

    @Override
    public final int getCount() {
        MenuBuilder menuBuilder = menuPresenter.menuBuilder;
        menuBuilder.flagActionItems();
        ArrayList<MenuItemImpl> items = menuBuilder.getNonActionItems();
        int itemCount = items.size();
        if (selectedIndex < 0) {
            return itemCount;
        }
        return itemCount - 1;
    }

    @Override
    public final MenuItemImpl getItem(int position) {
        MenuBuilder menuBuilder = menuPresenter.menuBuilder;
        menuBuilder.flagActionItems();
        ArrayList<MenuItemImpl> items = menuBuilder.getNonActionItems();
        // Positions at or after the hidden slot skip over it: with selectedIndex 2, position 2
        // maps to item 3, while position 1 stays at item 1.
        int index = selectedIndex >= 0 && position >= selectedIndex ? position + 1 : position;
        return items.get(index);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled view is reused as is; otherwise the list menu item layout is inflated
            // without attaching it.
            convertView = menuPresenter.inflater.inflate(R.layout.abc_list_menu_item_layout, parent, false);
        }
        MenuView.ItemView itemView = (MenuView.ItemView) convertView;
        MenuItemImpl item = getItem(position);
        itemView.initialize(item);
        return convertView;
    }

    @Override
    public final void notifyDataSetChanged() {
        // The index is recomputed before observers requery the count and items.
        findExpandedIndex();
        super.notifyDataSetChanged();
    }
}
