package cloud.melberio.sdk.common;

import android.content.Context;

/**
 * Stand-in for the account SDK's source of the account app's package name (the account app and sign-in service are
 * absent here): no account app is installed, so there is no package to name (null: an intent aimed at it names no
 * package).
 */
public final class AppPackageProvider {
    private static final AppPackageProvider INSTANCE = new AppPackageProvider();

    private AppPackageProvider() {
    }

    public static AppPackageProvider getProvider(Context context) {
        return INSTANCE;
    }

    public String getPackageName() {
        return null;
    }
}
