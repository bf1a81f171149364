package unnamed;

import android.database.DataSetObserver;

import com.hihonor.uikit.hwdotspageindicator.widget.HwDotsPageIndicator;

/**
 * One observer serves several targets, and mode picks the target type to cast to, so a mismatched
 * pair throws ClassCastException. Mode 0 is DropDownPopup, 1 is DataAdapter, 2 is
 * HwDotsPageIndicator and 3 is HwListPopupWindow (0, 1 and 3 in AdapterDataSetObserverLibraryCopies).
 */
public final class AdapterDataSetObserver extends DataSetObserver {
    public final Object target;
    public int mode;

    public AdapterDataSetObserver(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override // android.database.DataSetObserver
    public final void onChanged() {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            case 2:
                HwDotsPageIndicator hwDotsPageIndicator = (HwDotsPageIndicator) obj;
                hwDotsPageIndicator.setPageCount(HwDotsPageIndicator.getViewPager(hwDotsPageIndicator).getAdapter().getCount());
                return;
            // Modes 0, 1 and 3 (the list popup's, a cursor adapter's and the spinner popup's observers; no
            // file holds their classes or creates them) are in AdapterDataSetObserverLibraryCopies.
            default:
                return;
        }
    }

    @Override // android.database.DataSetObserver
    public final void onInvalidated() {
        int currentMode = this.mode;
        Object obj = this.target;
        switch (currentMode) {
            // Mode 2 and unlisted modes get only the base behaviour.
            default:
                super.onInvalidated();
                return;
        }
    }
}
