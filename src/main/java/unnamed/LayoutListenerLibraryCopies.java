package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

// Kept out of the build by hand (build-excludes.txt). Unchanged code of LayoutListener: kind 0,
// the AppCompat cascading menu popup's global layout listener (shrunk CascadePopup / PopupLevel, which
// no file holds), and kind 1, the list popup's (shrunk ListPopup / DropDownPopup, which no file holds).
// No file creates them with a popup (HomeActivity creates kind 1 with itself and never registers it).
// Also the default branch, a top card holder's ad card signal (TopCardViewHolder has no exposureHelper, and
// no file creates this listener with a holder: the holder's exposure listener is its own lambda).
abstract class LayoutListenerLibraryCopies {
    Object target;
    int listenerType;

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
                    ListPopupWindow dropDownPopup = listPopup.dropDownPopup;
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
