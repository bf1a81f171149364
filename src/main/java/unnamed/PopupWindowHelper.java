/*
 * Static helper that shows a PopupWindow as a dropdown below an anchor view, with x and y offsets
 * and a gravity.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    /**
     * The showAsDropDown overload that takes a gravity exists from Android API level 19.
     */
    public static void showDropDown(PopupWindow popupWindow, View anchor, int xOffset, int yOffset, int gravity) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset, gravity);
    }
}
