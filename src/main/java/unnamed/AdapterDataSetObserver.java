package unnamed;

import android.database.DataSetObserver;

import com.hihonor.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;
import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow;

/**
 * One observer serves several targets, and mode picks the target type to cast to, so a mismatched
 * pair throws ClassCastException. Mode 0 is DropDownPopup, 1 is DataAdapter, 2 is
 * HwDotsPageIndicator and 3 is HwListPopupWindow.
 */
public final class AdapterDataSetObserver extends DataSetObserver {
    public final Object target;
    public int mode;

    public AdapterDataSetObserver(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    public AdapterDataSetObserver(HwListPopupWindow hwListPopupWindow) {
        this(hwListPopupWindow, 3);
        this.mode = 3;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                DropDownPopup dropDownPopup = (DropDownPopup) obj;
                // Showing again refreshes a visible popup with the new data, while a hidden one
                // stays hidden.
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
            case 2:
                HwDotsPageIndicator hwDotsPageIndicator = (HwDotsPageIndicator) obj;
                hwDotsPageIndicator.setPageCount(HwDotsPageIndicator.a(hwDotsPageIndicator).getAdapter().getCount());
                return;
            // Mode 3 and any unlisted mode land here.
            default:
                HwListPopupWindow hwListPopupWindow = (HwListPopupWindow) obj;
                if (hwListPopupWindow.isShowing()) {
                    hwListPopupWindow.show();
                    return;
                }
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 0:
                ((DropDownPopup) obj).dismiss();
                return;
            case 1:
                DataAdapter dataAdapter = (DataAdapter) obj;
                dataAdapter.dataValid = false;
                dataAdapter.notifyDataSetInvalidated();
                return;
            case 3:
                ((HwListPopupWindow) obj).dismiss();
                return;
            // Mode 2 and unlisted modes get only the base behaviour.
            default:
                super.onInvalidated();
                return;
        }
    }
}
