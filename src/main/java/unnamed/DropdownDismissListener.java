package unnamed;

import android.widget.AutoCompleteTextView;

/**
 * Records the dismissal of the dropdown popup.
 */
public final class DropdownDismissListener implements AutoCompleteTextView
    .OnDismissListener {

    public final DropdownController dropdown;

    public DropdownDismissListener(DropdownController dropdown) {
        this.dropdown = dropdown;
    }


    @Override
    public void onDismiss() {
        // Records the dismissal and its wall-clock time, then marks the popup as hidden.
        dropdown.dismissed = true;
        dropdown.dismissedAt = System.currentTimeMillis();
        dropdown.setPopupShown(false);
    }
}
