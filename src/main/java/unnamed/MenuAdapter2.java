/*
 * Shows a MenuBuilder's items as list rows and leaves the menu's expanded item out of the list.
 * selectedIndex records where the expanded item sits among the non-action items. getItem shifts
 * positions past that slot and getCount subtracts one, so the remaining rows read as one
 * contiguous list. The index has to be recomputed whenever the menu changes, and
 * notifyDataSetChanged does this before it notifies observers.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public final class MenuAdapter2 extends BaseAdapter {
    public boolean forceShowIcon;
    public int selectedIndex;
    public final boolean includeHidden;
    public final LayoutInflater inflater;
    public final MenuBuilder menu;
    public final int itemLayoutRes;

    public MenuAdapter2(MenuBuilder menu, LayoutInflater inflate, boolean includeHiddenItems, int itemLayoutRes) {
        this.selectedIndex = -1;
        this.includeHidden = includeHiddenItems;
        this.inflater = inflate;
        this.menu = menu;
        this.itemLayoutRes = itemLayoutRes;
        this.updateSelectedIndex();
    }

    /**
     * Scans the non-action items for the exact instance the menu reports as expanded and stores
     * its position.
     */
    public final void updateSelectedIndex() {
        MenuItemImpl item;
        ArrayList<MenuItemImpl> items;

        MenuBuilder menu = this.menu;
        MenuItemImpl expandedItem = menu.getExpandedItem();
        if (expandedItem != null) {
            menu.flagActionItems();
            int i = 0;
            items = menu.getNonActionItems();
            int size = items.size();
            while (i < size) {
                item = items.get(i);
                if (item == expandedItem) {
                    this.selectedIndex = i;
                    return;
                }
                ++i;
            }
        }
        // Reached when nothing is expanded or the expanded item is not among the non-action items;
        // -1 turns off skipping in getItem and getCount.
        this.selectedIndex = -1;
    }

    @Override
    public MenuItemImpl getItem(int i) {
        ArrayList<MenuItemImpl> items;
        if(this.includeHidden) {
            menu.flagActionItems();
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        int position = this.selectedIndex;
        // Positions at or after the hidden slot move up by one. For example, with selectedIndex 2,
        // positions 0 and 1 map to items 0 and 1, and position 2 maps to item 3.
        if(position >=0 && i >= position) {
            ++i;
        }
        return items.get(i);
    }

    @Override
    public int getCount() {
        ArrayList<MenuItemImpl> items;
        if(this.includeHidden) {
            menu.flagActionItems();
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        if(selectedIndex < 0) {
            return items.size();
        }
        // One row fewer because the expanded item is skipped.
        return items.size()-1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = this.inflater.inflate(this.itemLayoutRes, parent, false);
        }
        int curGroupId = this.getItem(position).getGroupId();
        int previousPosition = position-1;
        // Row 0 compares against its own group id, so it never gets a divider.
        int prevGroupId = previousPosition >= 0 ? this.getItem(previousPosition).getGroupId() : curGroupId;
        ListMenuItemView itemView = (ListMenuItemView)convertView;
        // A divider is drawn only when the menu enables group dividers and this row starts a new
        // group.
        int dividerEnabled = (this.menu.isGroupDividerEnabled() == true && curGroupId != prevGroupId) ? 1 : 0;
        itemView.setGroupDividerEnabled(dividerEnabled != 0);
        MenuView.ItemView mItemView = (MenuView.ItemView)convertView;
        if(this.forceShowIcon == true) {
            itemView.setForceShowIcon(true);
        }
        mItemView.initialize(this.getItem(position), 0);
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        // The index is refreshed first so that observers calling getCount and getItem during the
        // notification see the new slot.
        this.updateSelectedIndex();
        super.notifyDataSetChanged();
    }

}
