/*
 * Supplies the summary text shown for a given Preference.
 */
package unnamed;

import androidx.preference.Preference;

public interface PreferenceSummaryProvider {
    CharSequence getPreferenceSummary(Preference preference);
}
