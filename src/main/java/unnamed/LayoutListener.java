package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps popups in step with their anchor on each layout pass, chosen by listenerType.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int listenerType;

    public LayoutListener(Object target, int listenerType) {
        this.listenerType = listenerType;
        this.target = target;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.listenerType) {
            // Kind 0 (the cascading menu popup's layout listener; no file creates it) is in
            // LayoutListenerLibraryCopies.
            case 1:
                ListPopup listPopup = (ListPopup) this.target;
                if (listPopup.isShowing()) {
                    DropDownPopup dropDownPopup = listPopup.dropDownPopup;
                    if (dropDownPopup.modal) {
                        return;
                    }
                    View view2 = listPopup.anchorView;
                    if (view2 != null && view2.isShown()) {
                        dropDownPopup.show();
                        return;
                    } else {
                        listPopup.dismiss();
                        return;
                    }
                }
                return;
            default:
                ((ResultViewModel2) ((TopCardViewHolder) this.target).exposureHelper.getValue()).adCardLive.setValue(1);
                return;
        }
    }
}
