/*
 * Runnable that passes the view and the current time to HwTextView.a, then redraws through
 * postInvalidate, which may be called off the UI thread.
 */
package unnamed;

import com.hihonor.uikit.hwtextview.widget.HwTextView;

public final class HwTextViewRefresher implements Runnable {
    final HwTextView view;

    public HwTextViewRefresher(HwTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        HwTextView.a(view, System.currentTimeMillis());
        view.postInvalidate();
    }
}
