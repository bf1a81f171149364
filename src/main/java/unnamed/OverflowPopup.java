/*
 * Overflow menu popup tied back to its presenter. It copies the presenter's popup callback at
 * construction. On dismiss it closes the presenter's menu and clears the presenter's reference to
 * this popup before the base dismiss runs.
 */
package unnamed;

import com.hihonor.hos.api.operation.model.MenuModel;

import android.content.Context;

import com.networkbench.R;

public final class OverflowPopup extends OverflowMenuPopupBase {
    public final OverflowMenuPresenter presenter;

    public OverflowPopup(OverflowMenuPresenter overflowMenuPresenter, Context context, MenuModel menuModel, MenuDelegate menuDelegate) {
        super(R.attr.actionOverflowMenuStyle, 0, context, menuDelegate, menuModel, true);
        this.presenter = overflowMenuPresenter;
        // 8388613 is Android's Gravity.END, which anchors the popup to the end edge.
        gravity = 8388613;
        PopupCallback callback = overflowMenuPresenter.popupCallback;
        presenterCallback = callback;
        // If the inner popup already exists, it gets the same callback directly; when it is null,
        // only the field is set.
        CardHost cardHost = this.popup;
        if (cardHost != null) {
            cardHost.setCallback(callback);
        }
    }

    @Override
    public final void dismiss() {
        OverflowMenuPresenter overflowMenuPresenter = this.presenter;
        MenuModel menuModel = overflowMenuPresenter.menu;
        if (menuModel != null) {
            menuModel.close(true);
        }
        // The presenter's menu is closed first, with true passed to close, and the presenter then
        // loses its link to this popup, so it no longer sees one as showing.
        overflowMenuPresenter.overflowPopup = null;
        super.dismiss();
    }
}
