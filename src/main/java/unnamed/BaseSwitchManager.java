package unnamed;

import android.content.pm.PackageManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Base of the search switches that live in a global system setting (YoYoAiSwitchManager): such a
 * switch is written there only when the app may write global settings, and otherwise falls back
 * to local storage.
 */
public abstract class BaseSwitchManager {

    /**
     * The key that stored user ids of a switch list were encrypted with (CrossAiSwitchManager's older list
     * format). It is one of the keys the app hides (as ActivityRouter's key in its img/sk*.png assets); it is
     * not decoded here, so it is empty and such an id reads as no user.
     */
    public final Lazy<String> secretKey = LazyKt.lazy(() -> "");

    /** Whether the app holds the permission that writing Settings.Global needs. */
    public static boolean hasSettingsPermission() {
        return AppContextHolder2.getAppContext().checkSelfPermission("android.permission.WRITE_SECURE_SETTINGS")
                == PackageManager.PERMISSION_GRANTED;
    }
}
