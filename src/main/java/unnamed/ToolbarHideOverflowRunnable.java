/*
 * Runnable that reaches into the toolbar's ActionMenuView and calls l() on its presenter, and does
 * nothing when the menu view or its presenter is null.
 */
package unnamed;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarHideOverflowRunnable implements Runnable {
    final Toolbar toolbar;

    public ToolbarHideOverflowRunnable(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActionMenuView actionMenuView = this.toolbar.mMenuView;
        if (actionMenuView != null) {
            ActionMenuPresenter actionMenuPresenter = actionMenuView.mPresenter;
            if (actionMenuPresenter != null) {
                actionMenuPresenter.l();
            }
        }
    }
}
