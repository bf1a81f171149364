/*
 * Bridges a checkbox widget to a CheckBoxPreference, so a toggle is stored only when the
 * preference's change listener accepts the new value.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.CheckBoxPreference;

public final class CheckBoxPreferenceListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxPreference preference;

    public CheckBoxPreferenceListener(CheckBoxPreference checkBoxPreference) {
        this.preference = checkBoxPreference;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CheckBoxPreference checkBoxPreference = this.preference;
        if (checkBoxPreference.callChangeListener(Boolean.valueOf(z))) {
            checkBoxPreference.setChecked(z);
        } else {
            compoundButton.setChecked(!z);
        }
    }
}
