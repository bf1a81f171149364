/*
 * PopupWindow built from a content view, width, height and focusable flag.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public final class SizedPopupWindow extends PopupWindow {
    public SizedPopupWindow(View view, int i, int i2, boolean z) {
        super(view, i, i2, z);
    }
}
