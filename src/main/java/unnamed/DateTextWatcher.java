/*
 * Connects a date text field to a SingleDateSelector. When the field has a parse error, the error
 * goes into the selector. When it has a parsed date (or no date), the selection goes into the
 * selector. In both cases the selector is updated before the listener is called, so the listener
 * sees the new state.
 */
package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.SingleDateSelector;
import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;

public final class DateTextWatcher extends com.google.android.material.datepicker.DateFormatTextWatcher {
    public final SingleDateSelector selector;
    public final vj6 listener;
    public final TextInputLayout errorLayout;

    @Override
    public final void a() {
        CharSequence error = this.errorLayout.getError();
        this.selector.a = error;
        this.listener.a();
    }

    @Override
    public final void b(Long date) {
        SingleDateSelector selector = this.selector;
        // A null date clears the selector's field b directly instead of going through W.
        if (date == null) {
            selector.b = null;
        } else {
            selector.W(date);
        }

        // Clears any earlier error once a date or null has been accepted, before the listener
        // reads the selection.
        selector.a = null;
        Long selection = selector.getSelection();
        this.listener.b(selection);
    }

    public DateTextWatcher(SingleDateSelector selector, String dateFormat, SimpleDateFormat dateFormat2, TextInputLayout textInputLayout, CalendarConstraints calendarConstraints, nt5 dateChangeCallback, TextInputLayout errorLayout) {
        super(dateFormat, dateFormat2, textInputLayout, calendarConstraints);
        this.selector = selector;
        this.listener = dateChangeCallback;
        this.errorLayout = errorLayout;
    }
}
