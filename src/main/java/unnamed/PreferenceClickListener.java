/*
 * Single callback for a clicked AndroidX Preference, returning a boolean result.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceClickListener {
    boolean onPreferenceClick(Preference preference);
}
