/*
 * One selection listener shared by two spinner kinds. Kind 0 writes the chosen entry value into a
 * DropDownPreference. Every other kind un-hides the list selection of an HwListPopupWindow.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.preference.DropDownPreference;

import com.hihonor.uikit.hwspinner.widget.HwDropDownListView;
import com.hihonor.uikit.hwspinner.widget.HwListPopupWindow;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public SpinnerSelectionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                // Negative positions are ignored. For example, with entry values ["a","b"] and
                // current value "a", choosing index 1 sets "b" only if the change listener accepts
                // it; choosing index 0 changes nothing.
                if (i >= 0) {
                    DropDownPreference dropDownPreference = (DropDownPreference) this.target;
                    String charSequence = dropDownPreference.getEntryValues()[i].toString();
                    if (!charSequence.equals(dropDownPreference.getValue()) && dropDownPreference.callChangeListener(charSequence)) {
                        dropDownPreference.setValue(charSequence);
                        return;
                    }
                    return;
                }
                return;
            default:
                // Any position except -1 makes the popup's list selection visible again, provided
                // the popup currently has a list view.
                if (i != -1) {
                    HwDropDownListView a = HwListPopupWindow.a((HwListPopupWindow) this.target);
                    if (a != null) {
                        a.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Clearing the selection needs no action for either kind.
     */
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
