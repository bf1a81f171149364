/*
 * Click handler for a MaterialDatePicker whose mode, fixed at construction, picks the action:
 * dismissing when j is empty, forwarding to listeners, or a toggle-and-refresh step.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

import java.util.Iterator;

public final class DatePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final MaterialDatePicker picker;

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MaterialDatePicker picker = this.picker;
        switch (i) {
            case 0:
                Iterator it = picker.j.iterator();
                if (it.hasNext()) {
                    StringFormat.castElement(it.next());
                    picker.B().Q();
                    throw null;
                }
                picker.dismiss();
                return;
            case 1:
                // Forwards the same clicked view to each element of k, cast to
                // View.OnClickListener, before dismissing.
                Iterator it2 = picker.k.iterator();
                while (it2.hasNext()) {
                    ((View.OnClickListener) it2.next()).onClick(view);
                }
                picker.dismiss();
                return;
            default:
                // Any other mode, e.g. 2, sets F's enabled state from B().M() before toggling D,
                // then passes D to F and calls E().
                picker.F.setEnabled(picker.B().M());
                picker.D.toggle();
                picker.F(picker.D);
                picker.E();
                return;
        }
    }

    public DatePickerClickListener(MaterialDatePicker materialDatePicker, int i) {
        this.mode = i;
        this.picker = materialDatePicker;
    }
}
