/*
 * Deferred show of a popup window: run() shows it only when its anchor view exists and is attached
 * to a window, otherwise does nothing.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import android.view.View;

public final class ShowWhenAttached implements Runnable {

    final ListPopupWindow this$0;

    public ShowWhenAttached(ListPopupWindow dropDownPopup) {
        this.this$0 = dropDownPopup;
    }

    @Override
    public void run() {
        View view = this.this$0.getAnchorView();
        // getWindowToken is null until the anchor is attached to a window, so this skips showing
        // against a detached anchor.
        if (view == null || view.getWindowToken() == null) {
            return;
        }
        this.this$0.show();
    }
}
