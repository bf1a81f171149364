/*
 * When run, shows the list popup only if it has an anchor view that is attached to a window,
 * meaning it has a window token; otherwise it does nothing.
 */
package unnamed;

import android.view.View;

import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow;

public final class PopupShowRunnable3 implements Runnable {

    final HwListPopupWindow popupWindow;

    public PopupShowRunnable3(HwListPopupWindow hwListPopupWindow) {
        this.popupWindow = hwListPopupWindow;
    }

    @Override
    public void run() {
        View anchorView = this.popupWindow.getAnchorView();
        if (anchorView == null || anchorView.getWindowToken() == null) {
            return;
        }
        this.popupWindow.show();
    }
}
