/*
 * Removes the popup's global layout listener from the anchor view's ViewTreeObserver when the
 * popup is dismissed, so the listener does not outlive the popup.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupDismissListener2 implements PopupWindow.OnDismissListener {
    public final ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public final PopupController owner;

    public PopupDismissListener2(PopupController controller, AnchorLayoutListener onGlobalLayoutListener) {
        this.owner = controller;
        this.layoutListener = onGlobalLayoutListener;
    }

    @Override
    public final void onDismiss() {
        // The observer is fetched at dismissal time rather than stored, because the anchor view's
        // observer can change over time. A null observer is skipped.
        ViewTreeObserver viewTreeObserver = this.owner.anchorView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeGlobalOnLayoutListener(this.layoutListener);
        }
    }
}
