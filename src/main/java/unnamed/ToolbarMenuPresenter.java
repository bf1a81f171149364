/*
 * Lets a Toolbar show one menu item's action view in place of its usual children. isVisible
 * expands: it attaches the collapse button and the item's action view, moves every other child
 * except the menu view into the toolbar's hidden list, and marks the item expanded. canShow
 * collapses, undoing those steps and restoring the hidden children. setup collapses the item held
 * for a previous menu before switching menus, and reset collapses it once it is no longer in the
 * current menu. expandedItem is the state these methods share.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;

public final class ToolbarMenuPresenter implements CardHost {
    /**
     * The menu attached through setup; null until setup runs.
     */
    public MenuBuilder menuBuilder;
    /**
     * Set by isVisible and cleared by canShow; null while nothing is expanded.
     */
    public MenuItemImpl expandedItem;
    public final Toolbar toolbar;

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public final boolean accept(SubMenuBuilder subMenuBuilder) {
        return false;
    }

    @Override
    public final boolean canShow(MenuItemImpl menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        View view = toolbar.mExpandedActionView;
        // The listener is told before the view is detached, while it is still in the toolbar.
        if (view instanceof ActionViewListener) {
            ((ActionViewListener) view).onActionViewCollapsed();
        }
        toolbar.removeView(toolbar.mExpandedActionView);
        toolbar.removeView(toolbar.mCollapseButtonView);
        toolbar.mExpandedActionView = null;
        ArrayList arrayList = toolbar.mHiddenViews;
        // isVisible filled the list from the last child to the first, so reading it backwards
        // restores the original order: children A, B, C were stored as [C, B, A] and are re-added
        // as A, B, C.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            toolbar.addView((View) arrayList.get(size));
        }
        // Cleared so that the next expand starts from an empty hidden list.
        arrayList.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        menuItemImpl.mIsActionViewExpanded = false;
        // false tells the menu that item state changed but its structure did not.
        menuItemImpl.mMenu.onItemsChanged(false);
        toolbar.v();
        return true;
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final boolean isVisible(MenuItemImpl menuItemImpl) {
        Toolbar toolbar = this.toolbar;
        // The collapse button is created if needed and moved into this toolbar from any other
        // parent.
        toolbar.ensureCollapseButtonView();
        ViewParent parent = toolbar.mCollapseButtonView.getParent();
        if (parent != toolbar) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(toolbar.mCollapseButtonView);
            }
            toolbar.addView(toolbar.mCollapseButtonView);
        }
        View actionView = menuItemImpl.getActionView();
        toolbar.mExpandedActionView = actionView;
        this.expandedItem = menuItemImpl;
        // The item must have an action view; a null one throws here.
        ViewParent parent2 = actionView.getParent();
        if (parent2 != toolbar) {
            if (parent2 instanceof ViewGroup) {
                ((ViewGroup) parent2).removeView(toolbar.mExpandedActionView);
            }
            Toolbar.LayoutParams layoutParams = Toolbar.h();
            // Masking with 112 (Gravity.VERTICAL_GRAVITY_MASK) keeps only the vertical bits of the
            // button gravity, and 8388611 is Gravity.START, so a TOP button gravity gives
            // TOP|START.
            layoutParams.gravity = (toolbar.mButtonGravity & 112) | 8388611;
            // The loop below keeps views whose viewType is 2, so this stops the action view from
            // being hidden.
            layoutParams.viewType = 2;
            toolbar.mExpandedActionView.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.mExpandedActionView);
        }
        // Walking backwards means removeViewAt never shifts the index of a child that has not been
        // visited yet.
        for (int childCount = toolbar.getChildCount() - 1; childCount >= 0; childCount--) {
            View childAt = toolbar.getChildAt(childCount);
            if (((Toolbar.LayoutParams) childAt.getLayoutParams()).viewType != 2 && childAt != toolbar.mMenuView) {
                toolbar.removeViewAt(childCount);
                toolbar.mHiddenViews.add(childAt);
            }
        }
        toolbar.requestLayout();
        menuItemImpl.mIsActionViewExpanded = true;
        menuItemImpl.mMenu.onItemsChanged(false);
        // The listener is told only after the view is attached and a layout has been requested.
        View view = toolbar.mExpandedActionView;
        if (view instanceof ActionViewListener) {
            ((ActionViewListener) view).onActionViewExpanded();
        }
        toolbar.v();
        return true;
    }

    @Override
    public final void reset() {
        MenuItemImpl menuItemImpl = this.expandedItem;
        if (menuItemImpl == null) {
            return;
        }
        MenuBuilder menuBuilder = this.menuBuilder;
        if (menuBuilder != null) {
            int size = menuBuilder.mItems.size();
            // If the expanded item is still in the current menu it stays expanded; if the menu is
            // null or no longer holds the item, it is collapsed below.
            for (int i = 0; i < size; i++) {
                if (this.menuBuilder.getItem(i) == menuItemImpl) {
                    return;
                }
            }
        }
        canShow(menuItemImpl);
    }

    @Override
    public final void setup(Context context, MenuBuilder menuBuilder) {
        MenuBuilder menuBuilder2 = this.menuBuilder;
        if (menuBuilder2 != null) {
            MenuItemImpl menuItemImpl = this.expandedItem;
            if (menuItemImpl != null) {
                // The expanded item is collapsed through the old menu before the new one replaces
                // it.
                menuBuilder2.collapseItemActionView(menuItemImpl);
            }
        }
        this.menuBuilder = menuBuilder;
    }

    @Override
    public final void update(MenuBuilder menuBuilder, boolean z) {
    }
}
