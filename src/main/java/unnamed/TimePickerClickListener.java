/*
 * Shared click handler for a MaterialTimePicker, with mode choosing the action. Mode 0 calls every
 * listener in j and mode 1 every listener in k, and both then dismiss the picker. Any other mode
 * flips C between 0 and 1 and calls B with A.
 */
package unnamed;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Iterator;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialTimePicker picker;

    public TimePickerClickListener(MaterialTimePicker materialTimePicker, int i) {
        this.mode = i;
        this.picker = materialTimePicker;
    }

    @Override
    public final void onClick(View view) {
        int i;
        int i2 = this.mode;
        MaterialTimePicker materialTimePicker = this.picker;
        switch (i2) {
            case 0:
                // Each listener gets the clicked view, in the list's iteration order, and all of
                // them run before dismiss.
                Iterator it = materialTimePicker.j.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(view);
                }
                materialTimePicker.dismiss();
                return;
            case 1:
                Iterator it2 = materialTimePicker.k.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                materialTimePicker.dismiss();
                return;
            default:
                // Any nonzero C becomes 0 and 0 becomes 1, so repeated clicks alternate between
                // the two values.
                if (materialTimePicker.C == 0) {
                    i = 1;
                } else {
                    i = 0;
                }
                materialTimePicker.C = i;
                materialTimePicker.B(materialTimePicker.A);
                return;
        }
    }
}
