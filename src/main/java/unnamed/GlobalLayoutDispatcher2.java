/*
 * One global-layout listener class serving two targets, chosen by listenerType: 0 means an
 * AppCompatSpinner, any other value a SpinnerDropdownPopup, and target is cast to match, so a
 * mismatched pair fails with ClassCastException. For the spinner it applies text direction and
 * alignment if the spinner's popup is not showing, then unregisters itself. For the popup it
 * measures and shows the popup again on each layout pass while the anchor is attached and partly
 * visible, and otherwise dismisses it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatSpinner;

import java.util.WeakHashMap;

public final class GlobalLayoutDispatcher2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int listenerType;
    public final Object target;

    public GlobalLayoutDispatcher2(Object obj, int i10) {
        this.listenerType = i10;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.listenerType) {
            case 0:
                AppCompatSpinner spinner = (AppCompatSpinner) this.target;
                if (!spinner.getInternalPopup().isShowing()) {
                    int textDirection = ViewTextCompat.getTextDirection(spinner);
                    int textAlignment = ViewTextCompat.getTextAlignment(spinner);
                    spinner.f.f(textDirection, textAlignment);
                }
                ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing itself means the spinner case runs on the first layout pass only.
                    ViewTreeObserverUtils.removeLayoutListener(viewTreeObserver, this);
                    return;
                }
                return;
            default:
                SpinnerDropdownPopup popup = (SpinnerDropdownPopup) this.target;
                boolean z10 = false;
                View view = popup.anchorView;
                WeakHashMap weakHashMap = TagRegistry.tagMap;
                // The visible-rect check runs only for an attached anchor; it fills
                // popup.visibleRect and is false when no part of the anchor is visible.
                if (ViewAttachHelper.isAttached(view) && view.getGlobalVisibleRect(popup.visibleRect)) {
                    z10 = true;
                }
                if (z10) {
                    popup.computeContentWidth();
                    popup.show();
                    return;
                }
                popup.dismiss();
                return;
        }
    }
}
