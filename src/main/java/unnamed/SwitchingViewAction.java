/*
 * Touch forwarder that opens and closes a popup for one of two kinds of anchor, chosen by
 * actionType. Type 0 treats the anchor as a MenuDelegate and works on its overflow menu; every
 * other type treats the anchor as an AppCompatSpinner whose popup is the target ListPopupWindow.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.view.menu.ShowableListMenu;

import android.view.View;

public final class SwitchingViewAction extends TouchHost {
    public final int actionType;
	public final View anchorView;
    public final Object target;

    public SwitchingViewAction(int type, View anchorView, View hostView, Object target) {
        super(hostView);

        this.actionType = type;
		this.anchorView = anchorView;
        this.target = target;
    }

    @Override
    public final ShowableListMenu getPopup() {
        switch (actionType) {
            case 0:
                // Returns null while no overflow popup exists.
                OverflowMenuPopupBase overflow = ((MenuDelegate)anchorView).actionMenuPresenter.overflowPopup;
                return overflow == null ? null : overflow.getPopup();
            // The target must be a ListPopupWindow here or the cast fails.
            default: return (ListPopupWindow)target;
        }

    }

    @Override
    public final boolean onForwardingStarted() {
        switch (actionType) {
            case 0:
                ((MenuDelegate)anchorView).actionMenuPresenter.showOverflowMenu();
                return true;
            default:
                androidx.appcompat.widget.AppCompatSpinner b2 = (androidx.appcompat.widget.AppCompatSpinner)anchorView;
                // Acts only while the spinner's popup is hidden; true is returned either way, so
                // forwarding starts.
                if (!b2.getInternalPopup().isShowing()) {
                    b2.f.f(DropDownUtils.getHorizontalOffset(b2), DropDownUtils.getVerticalOffset(b2));
                }
                return true;
        }
    }

    @Override
    public final boolean dismissPopup() {
        boolean Ok = true;
        switch (actionType) {
            case 0:
                ActionMenuPresenter pres = ((MenuDelegate)anchorView).actionMenuPresenter;
                // An open submenu blocks dismissal and makes this return false; otherwise the
                // overflow is hidden.
                if (pres.openSubMenu != null) { Ok = false; }
                else pres.hideOverflowMenu();
                break;
            default:
                // The base result is discarded, so this path always returns true.
                super.dismissPopup();
                break;
        }
        return Ok;
    }
}
