/*
 * Touch listener that defers to two static a methods of HwScrollbarView. When the one-argument
 * call returns true, the event is consumed; otherwise the event goes to the two-argument call and
 * is left unconsumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.hihonor.uikit.hwscrollbarview.widget.HwScrollbarView;

public final class ScrollbarTouchListener implements View.OnTouchListener {
    public final HwScrollbarView scrollbarView;

    public ScrollbarTouchListener(HwScrollbarView scrollbarView) {
        this.scrollbarView = scrollbarView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        HwScrollbarView scrollbarView = this.scrollbarView;
        if (HwScrollbarView.a(scrollbarView)) {
            return true;
        }
        HwScrollbarView.a(scrollbarView, event);
        return false;
    }
}
