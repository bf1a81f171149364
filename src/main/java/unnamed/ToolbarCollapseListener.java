/*
 * Click handler that collapses the toolbar's currently expanded action view.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;
import com.airbnb.lottie.L;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarCollapseListener implements View.OnClickListener {
    public final Toolbar toolbar;

    public ToolbarCollapseListener(Toolbar toolbar) {
        super();
        this.toolbar = toolbar;
    }

    @Override
    public final void onClick(View view) {
        // Either the presenter or its expanded item may be null, and in both cases the click does
        // nothing.
        ExpandedItemPresenter presenter = this.toolbar.L;
        MenuItemImpl item;
        if (presenter == null) {
            item = null;
        } else {
            item = presenter.expandedItem;
        }

        if (item != null) {
            item.collapseActionView();
        }
    }
}
