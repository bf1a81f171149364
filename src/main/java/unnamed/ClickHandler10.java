package unnamed;

import androidx.appcompat.view.menu.ActionMenuItem;
import android.view.Menu;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.ActionBarContextView;

public final class ClickHandler10 implements View.OnClickListener {
    // Selects the click behaviour: 0 for the context bar, 1 for the toolbar.
    public final int type;
    /**
     * For type 0 this is the ToolbarAdapter. For type 1 it is the home menu item
     * (android.R.id.home) built from the toolbar context and title.
     */
    public final Object observer;
    public final Object target;

    public ClickHandler10(ActionBarContextView actionBarContextView, ToolbarAdapter toolbarAdapter) {
        this.type = 0;
        this.target = actionBarContextView;
        this.observer = toolbarAdapter;
    }

    public ClickHandler10(ToolbarHelper toolbarHelper) {
        this.type = 1;
        this.target = toolbarHelper;
        // Built once and reused on every click.
        this.observer = new ActionMenuItem(toolbarHelper.toolbar.getContext(), Menu.NONE, android.R.id.home, Menu.NONE, Menu.NONE, toolbarHelper.title);
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ((ToolbarAdapter) this.observer).finish();
                break;
            default:
                ToolbarHelper toolbarHelper = (ToolbarHelper) this.target;
                Window.Callback callback = toolbarHelper.windowCallback;
                // Dispatches only when a window callback exists and titleSet is true; otherwise
                // the click is ignored. Feature id 0 is the options panel.
                if (callback != null && toolbarHelper.titleSet) {
                    callback.onMenuItemSelected(0, (ActionMenuItem) this.observer);
                    break;
                }
                break;
        }
    }
}
