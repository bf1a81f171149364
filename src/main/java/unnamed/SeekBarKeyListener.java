/*
 * Forwards key-down events to the view held in preference.h, so hardware keys can adjust the seek
 * bar.
 */
package unnamed;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;

public final class SeekBarKeyListener implements View.OnKeyListener {
    public final SeekBarPreference preference;

    public SeekBarKeyListener(SeekBarPreference seekBarPreference) {
        this.preference = seekBarPreference;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent event) {
        // Key-up and all other actions are never consumed.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        SeekBarPreference preference = this.preference;
        // left/right keys only adjust the seek bar when it is adjustable
        if (!preference.isAdjustable() && (i == 21 || i == 22)) {
            return false;
        }
        // D-pad center (23) and Enter (66) are left to other handlers. Every other key goes to the
        // view's onKeyDown, whose return value decides whether the key is consumed.
        if (i != 23 && i != 66) {
            View seekBar = preference.h;
            if (seekBar == null) {
                Log.e("SeekBarPreference", "SeekBar view is null and hence cannot be adjusted.");
                return false;
            }
            return seekBar.onKeyDown(i, event);
        }
        return false;
    }
}
