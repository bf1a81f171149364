/*
 * Identity key for a Preference's view layout: two preferences with the same class name, layout
 * resource and widget layout resource give equal keys with equal hash codes.
 */
package unnamed;

import android.text.TextUtils;

import androidx.preference.Preference;

public final class PreferenceLayoutKey {
    public final String className;
    public final int layoutResource;
    public final int widgetLayoutResource;

    public PreferenceLayoutKey(Preference preference) {
        this.className = preference.getClass().getName();
        this.layoutResource = preference.getLayoutResource();
        this.widgetLayoutResource = preference.getWidgetLayoutResource();
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof PreferenceLayoutKey)) {
            return false;
        }
        PreferenceLayoutKey preferenceLayoutKey = (PreferenceLayoutKey) obj;
        // Cheap int comparisons run first; the class name string is compared last.
        return this.layoutResource == preferenceLayoutKey.layoutResource && this.widgetLayoutResource == preferenceLayoutKey.widgetLayoutResource && TextUtils.equals(this.className, preferenceLayoutKey.className);
    }

    @Override
    public final int hashCode() {
        // For layout 1 and widget 2 the int part is ((1 + 527) * 31 + 2) * 31 = 507470, added to
        // the class name's hash; sums wrap on int overflow.
        return this.className.hashCode() + ((((this.layoutResource + 527) * 31) + this.widgetLayoutResource) * 31);
    }
}
