/*
 * Enables or disables one of the app's components through the PackageManager and logs the result
 * at debug level.
 */
package unnamed;

import androidx.work.Logger;

import android.content.ComponentName;
import android.content.Context;

public abstract class PackageManagerHelper {

    public static final String LOG_TAG = Logger.tagWithPrefix("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class componentToChange, boolean enable) {
        String logMessage = enable ? "enabled" : "disabled";
        String str = LOG_TAG;
        try {
            // 1 and 2 are the ENABLED and DISABLED component states; the final 1 is DONT_KILL_APP,
            // so the app keeps running.
            context.getPackageManager().setComponentEnabledSetting(new ComponentName(context, componentToChange.getName()), enable ? 1 : 2, 1);
            Logger.get().debug(str, String.format("%s %s", componentToChange.getName(), logMessage));
        } catch (Exception e) {
            // Any failure is logged and not thrown, so callers get no sign that the change failed.
            Logger.get().debug(str, String.format("%s could not be %s", componentToChange.getName(), logMessage), e);
        }
    }
}
