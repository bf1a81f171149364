/*
 * Thin PopupWindow subclass built with explicit attribute and style resources. Its drop-down and
 * update overrides pass every argument unchanged to the base class.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public final class SafePopupWindow extends PopupWindow {

    /**
     * All four arguments go straight to the matching PopupWindow constructor.
     */
    public SafePopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public final void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public final void update(View anchor, int x, int y, int width, int height) {
        super.update(anchor, x, y, width, height);
    }
}
