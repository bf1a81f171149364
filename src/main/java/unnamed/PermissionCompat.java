/*
 * Requests runtime permissions after checking them. Below API 33, which introduced the
 * notification permission, that permission is dropped from the request. If every entry is dropped,
 * no request is made; otherwise an activity implementing RequestCodeValidator checks the code
 * before ActivityCompatHelper issues the request.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionCompat extends ContextCompat {
    public static final int DEFAULT_REQUEST_CODE = 0;

    public static void requestPermissionsCompat(Activity activity, String[] permissions, int requestCode) {
        HashSet<Integer> integerSet = new HashSet<>();
        String[] filteredPermissions = permissions;
        int permissionsLen = filteredPermissions.length;
        for (int i = 0; i < permissionsLen; i++) {
            // TextUtils.isEmpty covers both null and empty strings, so either one aborts the whole
            // request with IllegalArgumentException before anything is filtered.
            if (TextUtils.isEmpty(filteredPermissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions " + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals(filteredPermissions[i], "android.permission.POST_NOTIFICATIONS")) {
                integerSet.add(i);
            }
        }

        // On API 32, CAMERA plus POST_NOTIFICATIONS records index 1, so only CAMERA is requested;
        // an array holding only POST_NOTIFICATIONS returns early.
        int skippedNotifications = integerSet.size();
        if (skippedNotifications > 0) {
            String[] allPermissions = permissions;
            filteredPermissions = new String[(allPermissions.length - skippedNotifications)];
            if (skippedNotifications == allPermissions.length) {
                return;
            }
            int filteredIndex = 0;
            for (int j = 0; j < allPermissions.length; j++) {
                if (!integerSet.contains(j)) {
                    filteredPermissions[filteredIndex] = allPermissions[j];
                    filteredIndex++;
                }
            }
        }
        if (activity instanceof RequestCodeValidator) {
            ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        // An empty input array passes through both loops untouched and is forwarded as is.
        ActivityCompatHelper.requestPermissions(activity, filteredPermissions, requestCode);
    }
}
