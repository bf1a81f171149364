package unnamed;

import android.content.pm.PackageManager;

/**
 * Base of the search switches that live in a global system setting (YoYoAiSwitchManager): such a
 * switch is written there only when the app may write global settings, and otherwise falls back
 * to local storage.
 */
public abstract class BaseSwitchManager {

    /** Whether the app holds the permission that writing Settings.Global needs. */
    public static boolean hasSettingsPermission() {
        return AppContextHolder2.getAppContext().checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS")
                == PackageManager.PERMISSION_GRANTED;
    }
}
