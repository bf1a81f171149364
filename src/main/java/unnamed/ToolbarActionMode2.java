/*
 * Acts as an action mode drawn by an ActionBarContextView: title, subtitle and custom view are
 * written straight to that view. Menu item clicks, menu preparation and finishing go to the stored
 * callback. collapse reports destruction only once. A menu invalidation prepares the menu again
 * and then opens the context view's overflow.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import com.hihonor.hos.api.operation.model.MenuModel;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode2 extends ToolbarAdapter implements MenuBuilder.Callback {

    public Context context;
    public ActionBarContextView contextView;
    public ActionModeCallback callback;
    public WeakReference<View> customViewRef;
    public boolean finished;
    public MenuModel menu;

    @Override
    public boolean onMenuItemClicked(MenuModel menu, MenuItem item) {
        // The callback's return value tells whether the click was handled.
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public void collapse() {
        // The finished flag makes a second collapse a no-op; nothing here resets it.
        if (finished) {
            return;
        }
        finished = true;
        callback.onDestroyActionMode(this);
    }

    @Override
    public boolean isShowing() {
        return contextView.s;
    }

    @Override
    public void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public void setTitleRes(int resId) {
        // The resource is resolved through the stored context, so that context must be set first.
        setTitle(context.getString(resId));
    }

    @Override
    public void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public void setSubtitleRes(int resId) {
        setSubtitle(context.getString(resId));
    }

    @Override
    public View getCustomView() {
        WeakReference<View> ref = this.customViewRef;
        return ref != null ? ref.get() : null;
    }

    @Override
    public void setCustomView(View view) {
        contextView.setCustomView(view);
        // A weak reference, so getCustomView gives null after the view is cleared or collected.
        this.customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public void setHomeEnabled(boolean hasHomeButton) {
        // Records the flag in the base class's active field before passing it to the context view.
        active = hasHomeButton;
        contextView.setTitleOptional(hasHomeButton);
    }

    @Override
    public void expand() {
        MenuModel menu = this.menu;
        // Only asks the callback to prepare the current menu; nothing is shown here.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public ToolbarStyle getToolbarStyle() {
        return new ToolbarStyle(contextView.getContext());
    }

    @Override
    public void onInvalidateMenu(MenuModel menu) {
        expand();
        // The overflow opens only when the context view holds a presenter.
        final ActionItemsPresenter mpp = contextView.d;
        if (null != mpp) {
            mpp.showOverflowMenu();
        }
    }

    @Override
    public Menu getMenu() {
        // The MenuModel itself is returned as the Menu.
        return menu;
    }

    @Override
    public CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

}
