/*
 * A static helper that asks the activity whether it should show a rationale for the given
 * permission.
 */
package unnamed;

import android.app.Activity;

public abstract class PermissionUtils {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
