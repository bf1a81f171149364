// Stand-in for the device maker's uikit HwBottomNavigationView, which no registry serves: a horizontal bar with one item view (icon over title) per item of the menu named by the layout attribute "menu". A tap selects the item and tells the listener; colours are kept per item.
package com.hihonor.uikit.hwbottomnavigationview.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import com.hihonor.uikit.hwtextview.widget.HwTextView;

/**
 * Builds a horizontal row of item views, each an icon over a title, from the menu resource named
 * by a layout attribute "menu" or passed to replaceMenu, which clears the row first. A tap finds
 * the item's child position and passes it to setItemChecked. That method unchecks the previous
 * item and calls the unselected hook, then checks the new one and calls the selected hook; if the
 * index is already selected it calls only the reselected hook. Each item copies the bar's colour
 * fields when it is built, so setDefaultColor and setActiveColor reach only items created
 * afterwards, while the per-index setters recolour one existing item at once.
 */
public class HwBottomNavigationView extends LinearLayout {
    public interface BottomNavListener {
        void onBottomNavItemSelected(MenuItem menuItem, int index);

        void onBottomNavItemUnselected(MenuItem menuItem, int index);

        void onBottomNavItemReselected(MenuItem menuItem, int index);
    }

    /** One item of the bar: its icon over its title. */
    public class BottomNavigationItemView extends LinearLayout {
        protected final ImageView mIcon;
        protected final HwTextView mContent;
        protected final MenuItem mMenuItem;
        protected final int mIndex;
        private int titleDefaultColor;
        private int titleActiveColor;
        private int iconDefaultColor;
        private int iconActiveColor;
        private boolean checked;

        public BottomNavigationItemView(Context context, MenuItem menuItem, boolean small, int index) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            mMenuItem = menuItem;
            mIndex = index;
            mIcon = new ImageView(context);
            mIcon.setImageDrawable(menuItem.getIcon());
            addView(mIcon);
            mContent = new HwTextView(context);
            int contentId = context.getResources().getIdentifier("content", "id", context.getPackageName());
            if (contentId != 0) {
                mContent.setId(contentId);
            }
            mContent.setText(menuItem.getTitle());
            mContent.setGravity(Gravity.CENTER);
            addView(mContent);
            titleDefaultColor = mTitleDefaultColor;
            titleActiveColor = mTitleActiveColor;
            iconDefaultColor = mDefaultColor;
            iconActiveColor = mActiveColor;
            setChecked(false, false);
        }

        public MenuItem getMenuItem() {
            return mMenuItem;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked, boolean animated) {
            this.checked = checked;
            mContent.setTextColor(checked ? titleActiveColor : titleDefaultColor);
            mIcon.setImageTintList(ColorStateList.valueOf(checked ? iconActiveColor : iconDefaultColor));
        }

        public BottomNavigationItemView setTitleDefaultColor(int color) {
            titleDefaultColor = color;
            setChecked(checked, false);
            return this;
        }

        public BottomNavigationItemView setTitleActiveColor(int color) {
            titleActiveColor = color;
            setChecked(checked, false);
            return this;
        }

        public BottomNavigationItemView setDefaultColor(int color) {
            iconDefaultColor = color;
            setChecked(checked, false);
            return this;
        }

        public BottomNavigationItemView setActiveColor(int color) {
            iconActiveColor = color;
            setChecked(checked, false);
            return this;
        }
    }

    protected int mDefaultColor = 0xFF000000;
    protected int mActiveColor = 0xFF256FFF;
    protected int mTitleDefaultColor = 0xFF000000;
    protected int mTitleActiveColor = 0xFF256FFF;
    private BottomNavListener listener;
    private int selectedIndex = -1;
    private final OnClickListener itemClickListener = view -> {
        int index = indexOfChild(view);
        if (index >= 0) {
            setItemChecked(index);
        }
    };

    public HwBottomNavigationView(Context context) {
        this(context, null);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HwBottomNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        int menuRes = 0;
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    menuRes = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
        if (menuRes != 0) {
            replaceMenu(menuRes);
        }
    }

    public String getHonorWidgetName() {
        return getClass().getName();
    }

    /** Builds one item view per item of the menu resource. */
    public void replaceMenu(int menuRes) {
        removeAllViews();
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            createNewItem(menu.getItem(i), i, false);
        }
    }

    protected void createNewItem(MenuItem item, int index, boolean small) {
        if (item == null) {
            return;
        }
        BottomNavigationItemView itemView = new BottomNavigationItemView(getContext(), item, small, index);
        itemView.setOnClickListener(itemClickListener);
        addView(itemView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setBottomNavListener(BottomNavListener listener) {
        this.listener = listener;
    }

    /** Selects the item at the index and tells the listener. */
    public void setItemChecked(int index) {
        BottomNavigationItemView item = itemAt(index);
        if (item == null) {
            return;
        }
        if (index == selectedIndex) {
            if (listener != null) {
                listener.onBottomNavItemReselected(item.getMenuItem(), index);
            }
            return;
        }
        BottomNavigationItemView previous = itemAt(selectedIndex);
        if (previous != null) {
            previous.setChecked(false, false);
            if (listener != null) {
                listener.onBottomNavItemUnselected(previous.getMenuItem(), selectedIndex);
            }
        }
        selectedIndex = index;
        item.setChecked(true, false);
        if (listener != null) {
            listener.onBottomNavItemSelected(item.getMenuItem(), index);
        }
    }

    private BottomNavigationItemView itemAt(int index) {
        if (index < 0 || index >= getChildCount()) {
            return null;
        }
        View child = getChildAt(index);
        return child instanceof BottomNavigationItemView ? (BottomNavigationItemView) child : null;
    }

    public void setDefaultColor(int color) {
        mDefaultColor = color;
    }

    public void setActiveColor(int color) {
        mActiveColor = color;
    }

    public void setItemDefaultColor(int color, int index) {
        BottomNavigationItemView item = itemAt(index);
        if (item != null) {
            item.setDefaultColor(color);
        }
    }

    public void setItemActiveColor(int color, int index) {
        BottomNavigationItemView item = itemAt(index);
        if (item != null) {
            item.setActiveColor(color);
        }
    }

    public void setItemTitleDefaultColor(int color, int index) {
        BottomNavigationItemView item = itemAt(index);
        if (item != null) {
            item.setTitleDefaultColor(color);
        }
    }

    public void setItemTitleActiveColor(int color, int index) {
        BottomNavigationItemView item = itemAt(index);
        if (item != null) {
            item.setTitleActiveColor(color);
        }
    }
}
