/*
 * When the popup closes, marks the delegate's dropdown as touched, stores the dismissal time as
 * wall-clock milliseconds and sets its showing state to false.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * Records the dismissal of the dropdown popup.
 */
public final class DropdownDismissListener implements AutoCompleteTextView
    .OnDismissListener {

    public final DropdownMenuEndIconDelegate dropdown;

    public DropdownDismissListener(DropdownMenuEndIconDelegate dropdown) {
        this.dropdown = dropdown;
    }


    @Override
    public void onDismiss() {
        dropdown.dropdownTouched = true;
        dropdown.lastDismissTime = System.currentTimeMillis();
        dropdown.setDropdownShowing(false);
    }
}
