/*
 * Links a switch widget to a SwitchPreference: each toggle is offered to the preference's change
 * listener before it is stored.
 */
package unnamed;

import android.widget.CompoundButton;

import androidx.preference.SwitchPreference;

public final class SwitchPreferenceListener implements CompoundButton.OnCheckedChangeListener {
    public final SwitchPreference preference;

    public SwitchPreferenceListener(SwitchPreference switchPreference) {
        this.preference = switchPreference;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SwitchPreference switchPreference = this.preference;
        // On a veto the widget is flipped back to !z. That fires this listener again with the old
        // value, which is offered to the change listener as well.
        if (!switchPreference.callChangeListener(Boolean.valueOf(z))) {
            compoundButton.setChecked(true ^ z);
        } else {
            switchPreference.setChecked(z);
        }
    }
}
