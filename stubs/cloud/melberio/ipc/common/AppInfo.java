package cloud.melberio.ipc.common;

import android.content.Context;

/**
 * Stand-in for the account SDK's calling-app info: the calling app's package.
 */
public final class AppInfo {
    private final String packageName;

    private AppInfo(String packageName) {
        this.packageName = packageName;
    }

    public static AppInfo from(Context context) {
        return new AppInfo(context == null ? "" : context.getPackageName());
    }

    public String getPackageName() {
        return packageName;
    }
}
