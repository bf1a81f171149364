/*
 * Date text watcher for one field of a range picker. A pickerIndex of 0 writes the selector's e
 * field, and any other value writes f. After each write, both callbacks call RangeDateSelector.a
 * with both layouts and the listener, so the same call follows every edit to either field.
 */
package unnamed;

import com.google.android.material.datepicker.OnSelectionChangedListener;
import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.RangeDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class RangeDateTextWatcher extends com.google.android.material.datepicker.DateFormatTextWatcher {
   public final int pickerIndex;
   public final RangeDateSelector selector;
   public final TextInputLayout startLayout;
   public final TextInputLayout endLayout;
   public final OnSelectionChangedListener callback;

   public RangeDateTextWatcher(RangeDateSelector selector, String formatHint, SimpleDateFormat format, TextInputLayout layout, CalendarConstraints constraints, TextInputLayout startLayout, TextInputLayout endLayout, OnSelectionChangedListener listener, int pickerIndex) {
      super(formatHint, format, layout, constraints);
      this.pickerIndex = pickerIndex;
      this.selector = selector;
      this.startLayout = startLayout;
      this.endLayout = endLayout;
      this.callback = listener;
   }

   @Override
   public final void a() {
      // a sets the chosen field to null, while b below stores the given day in it, which may also
      // be null.
      switch (pickerIndex) {
         case 0:
            this.selector.e = null;
            RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
            break;
         default:
            this.selector.f = null;
            RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
      }
   }

   @Override
   public final void b(Long day) {
      switch (pickerIndex) {
         case 0:
            this.selector.e = day;
            RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
            break;
         default:
            this.selector.f = day;
            RangeDateSelector.a(this.selector, this.startLayout, this.endLayout, this.callback);
      }
   }
}
