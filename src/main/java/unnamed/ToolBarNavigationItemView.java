/*
 * A bottom-navigation item of a BottomToolBar whose title shows one stored color whatever its
 * checked state. setTitleActiveColor and setTitleDefaultColor both overwrite that single
 * titleColor, let the toolbar restyle the item, then apply the color to the title text. setChecked
 * only reapplies the stored color, so checking or unchecking never changes it. setTitleColor
 * stores a color without repainting, so it appears at the next setChecked or title-color call.
 */
package unnamed;

import android.content.Context;
import android.view.MenuItem;

import com.hihonor.search.feature.web.presentation.view.BottomToolBar;
import com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView;

public final class ToolBarNavigationItemView extends HwBottomNavigationView.BottomNavigationItemView {
    public final BottomToolBar toolBar;
    public int titleColor;

    public final int getTitleColor() {
        return this.titleColor;
    }

    @Override // com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavigationItemView
    public final void setChecked(boolean checked, boolean animated) {
        this.mContent.setTextColor(this.titleColor);
    }

    @Override // com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavigationItemView
    public final HwBottomNavigationView.BottomNavigationItemView setTitleActiveColor(int color) {
        this.titleColor = color;
        BottomToolBar.updateItemStyle(this.toolBar, this);
        this.mContent.setTextColor(this.titleColor);
        return this;
    }

    public final void setTitleColor(int color) {
        this.titleColor = color;
    }

    @Override // com.hihonor.uikit.hwbottomnavigationview.widget.HwBottomNavigationView.BottomNavigationItemView
    public final HwBottomNavigationView.BottomNavigationItemView setTitleDefaultColor(int color) {
        this.titleColor = color;
        BottomToolBar.updateItemStyle(this.toolBar, this);
        this.mContent.setTextColor(this.titleColor);
        return this;
    }

    public ToolBarNavigationItemView(BottomToolBar bottomToolBar, MenuItem menuItem, int itemIndex, Context context) {
        // Calls the item constructor as an inner class of the toolbar instance; the starting title
        // color is the toolbar's default.
        bottomToolBar.super(context, menuItem, false, itemIndex);
        this.toolBar = bottomToolBar;
        this.titleColor = BottomToolBar.getDefaultTitleColor(bottomToolBar);
    }
}
