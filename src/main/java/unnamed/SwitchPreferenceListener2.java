/*
 * Connects a switch widget to a SwitchPreferenceCompat. Each toggle is offered to the preference's
 * change listener first; if the listener accepts, the value is stored, and if it refuses, the
 * widget is switched back.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.SwitchPreferenceCompat;

public final class SwitchPreferenceListener2 implements CompoundButton.OnCheckedChangeListener {
    public final SwitchPreferenceCompat preference;

    public SwitchPreferenceListener2(SwitchPreferenceCompat preference) {
        this.preference = preference;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SwitchPreferenceCompat preference = this.preference;
        if (!preference.callChangeListener(Boolean.valueOf(isChecked))) {
            // A veto flips the widget back, so it shows the value the preference still holds.
            buttonView.setChecked(!isChecked);
        } else {
            preference.setChecked(isChecked);
        }
    }
}
