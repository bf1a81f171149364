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
            case 0:
                CascadePopup menuPopup = (CascadePopup) this.target;
                if (menuPopup.isShowing()) {
                    ArrayList arrayList = menuPopup.items;
                    if (arrayList.size() > 0) {
                        // Modal popups are left alone so layout passes do not reposition them.
                        if (((PopupLevel) arrayList.get(0)).popup.modal) {
                            return;
                        }
                        View view = menuPopup.anchorView;
                        // A hidden or missing anchor dismisses the whole cascade; otherwise every
                        // level is shown again to follow it.
                        if (view == null || !view.isShown()) {
                            menuPopup.dismiss();
                            return;
                        } else {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                ((PopupLevel) it.next()).popup.show();
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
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
