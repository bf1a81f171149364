/*
 * Relays picker callbacks for one of two fragment kinds chosen at construction. Kind 0 updates a
 * MaterialDatePicker's own views directly, and any other kind fans each call out to every
 * ResultCallback18 in a MaterialTextInputPicker's list j. The fragment is cast on each call, so it
 * must match the kind.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialTextInputPicker;

import java.util.Iterator;

public final class FragmentCallback2 extends ResultCallback18 {
    /**
     * 0 selects the date-picker branch; every other value takes the forwarding branch.
     */
    public final int kind;
    public final Fragment param;

    public FragmentCallback2(Fragment fragment, int i) {
        this.kind = i;
        this.param = fragment;
    }

    @Override
    public final void onCancel() {
        int i = this.kind;
        Fragment fragment = this.param;
        switch (i) {
            case 0:
                ((MaterialDatePicker) fragment).F.setEnabled(false);
                break;
            default:
                // Forwards the cancel to listeners in list order; an empty list does nothing.
                Iterator it = ((MaterialTextInputPicker) fragment).j.iterator();
                while (it.hasNext()) {
                    ((ResultCallback18) it.next()).onCancel();
                }
                break;
        }
    }

    @Override
    public final void onResult(Object result) {
        int i = this.kind;
        Fragment fragment = this.param;
        switch (i) {
            case 0:
                MaterialDatePicker materialDatePicker = (MaterialDatePicker) fragment;
                // The text and content description of C are both refreshed from B(), then F's
                // enabled state follows B().M().
                String selectionDisplayString = materialDatePicker.B().e(materialDatePicker.getContext());
                materialDatePicker.C.setContentDescription(materialDatePicker.B().G(materialDatePicker.requireContext()));
                materialDatePicker.C.setText(selectionDisplayString);
                materialDatePicker.F.setEnabled(materialDatePicker.B().M());
                break;
            default:
                Iterator it = ((MaterialTextInputPicker) fragment).j.iterator();
                while (it.hasNext()) {
                    ((ResultCallback18) it.next()).onResult(result);
                }
                break;
        }
    }
}
