/*
 * Action mode shown in a WindowDecorActionBar's context view, with its own MenuBuilder whose
 * callback is this object. Title, subtitle, custom view and title-optional state are forwarded to
 * that context view, while menu selection and menu preparation go to the ActionModeCallback.
 * finish ends the mode only while it is still the bar's current one. It then hands destruction to
 * the callback or defers it to the bar, and clears the callback, which makes later menu changes
 * no-ops.
 */
package unnamed;

import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuBuilder;
import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

public final class ToolbarActionMode extends ToolbarAdapter implements MenuBuilder.Callback {
    /**
     * finish sets this to null, so methods that can run afterwards check it or the bar's current
     * mode first.
     */
    public ActionModeCallback callback;
    public final Context context;
    /**
     * Kept weak so the mode does not hold a removed custom view alive.
     */
    public WeakReference customViewRef;
    public final MenuBuilder menu;
    public final WindowDecorActionBar presenter;

    public ToolbarActionMode(WindowDecorActionBar actionBar, Context context, ActionMode.Callback modeCallback) {
        this.presenter = actionBar;
        this.context = context;
        this.callback = modeCallback;
        MenuBuilder menuBuilder2 = new MenuBuilder(context);
        menuBuilder2.setDefaultShowAsAction(1);
        this.menu = menuBuilder2;
        menuBuilder2.setCallback(this);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        ActionModeCallback actionModeCallback = this.callback;
        if (actionModeCallback != null) {
            // With no callback, as after finish, the click is reported as not handled.
            return actionModeCallback.onActionItemClicked(this, menuItem);
        }
        return false;
    }

    @Override
    public final void finish() {
        WindowDecorActionBar actionBar = this.presenter;
        // A stale mode, already replaced or finished, must not tear down the bar's current one.
        if (actionBar.currentActionMode != this) {
            return;
        }
        if (actionBar.deferModeDestroy) {
            // While the bar defers destruction, it keeps this mode and its callback, so the
            // callback is still reachable after the field is cleared below.
            actionBar.deferredDestroyActionMode = this;
            actionBar.deferredModeDestroyCallback = this.callback;
        } else {
            this.callback.onDestroyActionMode(this);
        }
        this.callback = null;
        actionBar.animateToMode(false);
        ActionBarContextView actionBarContextView = actionBar.contextView;
        if (actionBarContextView.k == null) {
            actionBarContextView.e();
        }
        actionBar.overlayLayout.setHideOnContentScrollEnabled(actionBar.hideOnContentScroll);
        // This is cleared last, so invalidate and finish on this mode return early from now on.
        actionBar.currentActionMode = null;
    }

    @Override
    public final View getCustomView() {
        View view;
        WeakReference weakReference = this.customViewRef;
        // Returns null when no custom view was set or when the referenced view has been
        // garbage-collected.
        return (weakReference == null || (view = (View) weakReference.get()) == null) ? null : view;
    }

    @Override
    public final Menu getMenu() {
        return this.menu;
    }

    @Override
    public final void onMenuChanged(MenuBuilder menuBuilder) {
        if (this.callback == null) {
            return;
        }
        invalidate();
        OverflowMenuPresenter actionMenuPresenter = this.presenter.contextView.d;
        if (actionMenuPresenter != null) {
            actionMenuPresenter.showOverflowMenu();
        }
    }

    @Override
    public final ToolbarStyle getToolbarStyle() {
        return new ToolbarStyle(this.context);
    }

    @Override
    public final CharSequence getSubtitle() {
        return this.presenter.contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return this.presenter.contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        if (this.presenter.currentActionMode != this) {
            return;
        }
        MenuBuilder menuBuilder2 = this.menu;
        // Updates are suspended so the callback's menu edits apply as one batch, and the finally
        // block resumes them even if the callback throws.
        menuBuilder2.suspendUpdates();
        try {
            this.callback.onPrepareActionMode(this, menuBuilder2);
        } finally {
            menuBuilder2.resumeUpdates();
        }
    }

    @Override
    public final boolean isTitleOptional() {
        return this.presenter.contextView.s;
    }

    @Override
    public final void setCustomView(View view) {
        this.presenter.contextView.setCustomView(view);
        this.customViewRef = new WeakReference<>(view);
    }

    @Override
    public final void setSubtitle(CharSequence charSequence) {
        this.presenter.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void setTitle(CharSequence charSequence) {
        this.presenter.contextView.setTitle(charSequence);
    }

    @Override
    public final void setTitleOptionalHint(boolean z) {
        this.titleOptionalHint = z;
        this.presenter.contextView.setTitleOptional(z);
    }

    @Override
    public final void setTitle(int i) {
        // The resource is resolved with the bar's themed context, then passed to the CharSequence
        // overload.
        setTitle(this.presenter.getThemedContext().getResources().getString(i));
    }

    @Override
    public final void setSubtitle(int i) {
        setSubtitle(this.presenter.getThemedContext().getResources().getString(i));
    }
}
