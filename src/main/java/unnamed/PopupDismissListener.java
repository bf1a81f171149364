/*
 * Forwards the popup window's dismiss event to the owning overflow menu popup by calling its
 * onPopupDismissed.
 */
package unnamed;

import android.widget.PopupWindow;

public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final OverflowMenuPopupBase owner;

    public PopupDismissListener(OverflowMenuPopupBase overflowPopupManager) {
        this.owner = overflowPopupManager;
    }

    @Override
    public final void onDismiss() {
        this.owner.onPopupDismissed();
    }
}
