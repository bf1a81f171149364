/*
 * Passes an adapter's data-set events on to the object this observer was made for, and picks the
 * action from the mode number stored with that object. On a change, a popup that is showing is
 * shown again so that it takes the new rows, and the data adapter is marked valid and refreshed.
 * On invalidation, popups are dismissed and the adapter is marked invalid. Each branch casts the
 * target to its mode's type, so the mode and the target must always agree.
 */
package unnamed;

import androidx.appcompat.widget.ListPopupWindow;
import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow;

// AdapterDataSetObserverLibraryCopies: kept out of the build (build-excludes.txt). AdapterDataSetObserver's
// modes 0 (the list popup's observer, shrunk DropDownPopup), 1 (a cursor adapter's, shrunk DataAdapter) and
// 3 (the spinner popup's, HwListPopupWindow), unchanged: no file holds those classes, and
// HwDotsPageIndicator, the one creator, makes mode 2 only.
final class AdapterDataSetObserverLibraryCopies {
    public final Object target;
    public int mode;

    private AdapterDataSetObserverLibraryCopies(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    public AdapterDataSetObserverLibraryCopies(HwListPopupWindow hwListPopupWindow) {
        this(hwListPopupWindow, 3);
        this.mode = 3;
    }

    /**
     * Any mode other than 0 or 1 falls to the default branch, which treats the target as an
     * HwListPopupWindow.
     */
    public final void onChanged() {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                ListPopupWindow dropDownPopup = (ListPopupWindow) obj;
                // A hidden popup stays hidden; only one that is showing is laid out again.
                if (dropDownPopup.popup.isShowing()) {
                    dropDownPopup.show();
                    return;
                }
                return;
            case 1:
                DataAdapter dataAdapter = (DataAdapter) obj;
                dataAdapter.dataValid = true;
                dataAdapter.notifyDataSetChanged();
                return;
            default:
                HwListPopupWindow hwListPopupWindow = (HwListPopupWindow) obj;
                if (hwListPopupWindow.isShowing()) {
                    hwListPopupWindow.show();
                    return;
                }
                return;
        }
    }

    /**
     * Here only modes 0, 1 and 3 act, and any other mode does nothing.
     */
    public final void onInvalidated() {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                ((ListPopupWindow) obj).dismiss();
                return;
            case 1:
                DataAdapter dataAdapter = (DataAdapter) obj;
                dataAdapter.dataValid = false;
                dataAdapter.notifyDataSetInvalidated();
                return;
            case 3:
                ((HwListPopupWindow) obj).dismiss();
                return;
            default:
                return;
        }
    }
}
