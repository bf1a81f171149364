/*
 * Forwards touches from the given view to an HwListPopupWindow, which getPopup returns as the menu
 * to forward to.
 */
package unnamed;

import androidx.appcompat.view.menu.ShowableListMenu;

import android.view.View;

import com.hihonor.uikit.hwspinner.widget.HwForwardingListener;
import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow;

public final class PopupForwardingListener extends HwForwardingListener {
    public final HwListPopupWindow popupWindow;

    public PopupForwardingListener(HwListPopupWindow window, View view) {
        super(view);
        this.popupWindow = window;
    }

    @Override
    public final ShowableListMenu getPopup() {
        return this.popupWindow;
    }
}
