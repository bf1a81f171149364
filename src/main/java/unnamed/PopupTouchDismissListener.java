/*
 * Touch listener for a HwListPopupWindow. On ACTION_DOWN inside the bounds of the view returned by
 * HwListPopupWindow.c, it posts HwListPopupWindow.d on HwListPopupWindow.e with a 250 ms delay.
 * ACTION_UP cancels that runnable, so it runs only if no release arrives within 250 ms. The
 * listener never consumes events.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.uikit.hnlogger.widget.HnLogger;
import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow;

public final class PopupTouchDismissListener implements View.OnTouchListener {
    public final HwListPopupWindow popupWindow;

    public PopupTouchDismissListener(HwListPopupWindow hwListPopupWindow) {
        this.popupWindow = hwListPopupWindow;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Logs a warning and declines the event when either argument is null.
        if (view == null || motionEvent == null) {
            HnLogger.warning("HwListPopupWindow", "setOnTouchListener: onTouch: view or event is null");
            return false;
        }
        int action = motionEvent.getAction();
        int x2 = (int) motionEvent.getX();
        int y2 = (int) motionEvent.getY();
        // Only ACTION_DOWN qualifies, and only while HwListPopupWindow.c returns a non-null view
        // that is showing.
        boolean z2 = (action != MotionEvent.ACTION_DOWN || HwListPopupWindow.c(this.popupWindow) == null || !HwListPopupWindow.c(this.popupWindow).isShowing()) ? false : true;
        // Coordinates are relative to the view; for example, a width of 300 accepts x values 0
        // through 299.
        boolean z3 = z2 && x2 >= 0 && x2 < HwListPopupWindow.c(this.popupWindow).getWidth() && y2 >= 0 && y2 < HwListPopupWindow.c(this.popupWindow).getHeight();
        if (z2 && z3) {
            HwListPopupWindow.e(this.popupWindow).postDelayed(HwListPopupWindow.d(this.popupWindow), 250L);
        }
        // Any release cancels the pending runnable, so a tap shorter than 250 ms never triggers
        // it.
        if (action == MotionEvent.ACTION_UP) {
            HwListPopupWindow.e(this.popupWindow).removeCallbacks(HwListPopupWindow.d(this.popupWindow));
        }
        // Returning false leaves the event for the view's own handling.
        return false;
    }
}
