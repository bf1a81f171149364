/*
 * Lazily opened SharedPreferences named after the app package plus _preferences, with slots for
 * data, error and completion callbacks and a last-access time.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PreferencesStore {
    public final Context context;

    public final String prefsName;

    public SharedPreferences prefs;

    public PreferenceClickListener dataCallback;

    public ErrorCallback errorCallback;

    public CompleteCallback completeCallback;

    public long lastAccess = 0L;

    public PreferencesStore(Context context) {
        this.context = context;
        prefsName = context.getPackageName() + "_preferences";
        prefs = null;
    }

    public final SharedPreferences.Editor edit2() {
        return getPrefs().edit();
    }

    /**
     * edit2 also goes through here, so asking for an editor triggers the lazy open as well.
     */
    public final SharedPreferences getPrefs() {
        // Opened on first use with MODE_PRIVATE.
        if (prefs == null) {
            prefs = context.getSharedPreferences(prefsName,Context.MODE_PRIVATE);
        }
        return prefs;
    }

}
