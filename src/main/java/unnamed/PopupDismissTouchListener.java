/*
 * Touch listener for a ListPopupWindow that schedules the owner's resize runnable 250 ms after a
 * press inside the showing popup and cancels it on release. It always returns false and never
 * consumes the event, so the view still handles every touch.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

public final class PopupDismissTouchListener implements View.OnTouchListener {
    public final ListPopupWindow owner;

    public PopupDismissTouchListener(ListPopupWindow dropDownPopup) {
        this.owner = dropDownPopup;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        ListPopupWindow dropDownPopup = this.owner;
        if (action == 0) {
            PopupWindow popupWindow = dropDownPopup.popup;
            // Coordinates are view-local, so the bounds test compares them with the popup's own
            // width and height; a press at x 300 on a 300-pixel-wide popup is outside and
            // schedules nothing.
            if (popupWindow != null && popupWindow.isShowing() && x >= 0 && x < dropDownPopup.popup.getWidth() && y >= 0 && y < dropDownPopup.popup.getHeight()) {
                dropDownPopup.handler.postDelayed(dropDownPopup.resizePopupRunnable, 250L);
                return false;
            }
        }
        // ACTION_UP removes any pending run, even when the press was outside and nothing was
        // posted.
        if (action == 1) {
            dropDownPopup.handler.removeCallbacks(dropDownPopup.resizePopupRunnable);
            return false;
        }
        return false;
    }
}
