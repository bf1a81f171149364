/*
 * Shared base for popup menus that act as MenuPresenter and item click listener. The presenter
 * hooks initialize, shouldPreservePressedState and handlesItem are final no-ops or false, so
 * subclasses cannot change them, and placement and behaviour are left to the abstract setters. Two
 * static helpers size a popup from its adapter and detect whether any visible item shows an icon.
 * Clicks in the list are sent back to the menu behind the MenuAdapter2.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import androidx.appcompat.view.menu.MenuPresenter;

// Popup menu base with item width measurement and icon detection.
public abstract class MenuPopupBase implements MenuPresenter, CardHost, AdapterView.OnItemClickListener {

    public Rect bounds;

    @Override
    public final void initialize(Context contextIgnored, MenuBuilder menuIgnored) {
        // This space intentionally left blank
    }

    @Override
    public final boolean shouldPreservePressedState(MenuItemImpl item) {
        return false;
    }

    @Override
    public final boolean handlesItem(MenuItemImpl item) {
        return false;
    }

    public abstract void addMenu(MenuBuilder menu);

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int gravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setTouchable(boolean touchable);

    public abstract void setVerticalOffset(int y);

    /**
     * Returns the widest measured item width, or maxWidth once an item reaches it.
     */
    public static int measureContentWidth(MenuAdapter2 adapter, Context context, int maxWidth) {
        // UNSPECIFIED lets each row report its natural width, unconstrained by the popup.
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int maxContentWidth = 0;
        View itemView = null;
        FrameLayout itemParent = null;
        final int count = adapter.getCount();
        int lastItemType = 0;
        for (int i = 0; i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            // A view is passed back as convertView only while the view type stays the same; on a
            // change it is dropped, so the adapter never receives a view of the wrong type.
            if (positionType != lastItemType) {
                lastItemType = positionType;
                itemView = null;
            }
            // One FrameLayout, created on first use, is the parent for every measured row.
            if (itemParent == null) {
                itemParent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, itemParent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            // Stops early once a row reaches maxWidth: with maxWidth 300 and widths 120 then 310,
            // it returns 300 without measuring later rows. An empty adapter gives 0.
            if (itemWidth >= maxWidth) {
                return maxWidth;
            }
            if (itemWidth > maxContentWidth) {
                maxContentWidth = itemWidth;
            }
        }

        return maxContentWidth;
    }

    /**
     * Returns true when any visible menu item has an icon.
     */
    public static boolean hasIconItems(MenuBuilder menu) {
        boolean hasIcons = false;
        final int itemCount = menu.items.size();
        for (int i = 0; i < itemCount; i++) {
            final MenuItem item = menu.getItem(i);
            // Hidden items with icons do not count.
            if (item.isVisible() && item.getIcon() != null) {
                hasIcons = true;
                break;
            }
        }
        return hasIcons;
    }

    /**
     * Forwards the clicked item to the menu of the wrapped menu adapter.
     */
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListAdapter adapter = (ListAdapter) parent.getAdapter();
        MenuAdapter2 mad;
        // A header/footer wrapper is unwrapped to reach the menu, while the item is still read
        // from the outer adapter at the clicked position.
        if(adapter instanceof HeaderViewListAdapter) {
            mad = (MenuAdapter2) ((HeaderViewListAdapter)adapter).getWrappedAdapter();
        } else {
            mad = (MenuAdapter2) adapter;
        }
        MenuItem item = (MenuItem) adapter.getItem(position);
        // Flag 4 is passed only when this presenter is also an ExpandedMenuProvider, and this
        // presenter is given to performItemAction as the caller.
        int flags = this instanceof ExpandedMenuProvider ? 4 : 0;
        mad.menu.performItemAction(item, this, flags);
    }
}
