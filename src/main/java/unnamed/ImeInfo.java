package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * The input method the device uses now (its callers: ImmersiveBlurUtil checks blur
 * support for two known keyboards by it): the package of the secure setting default_input_method,
 * which holds "package/service".
 */
public final class ImeInfo {
    private ImeInfo() {
    }

    /** The input method in use as last read (the immersive-state report sends it); onImeChanged refreshes it. */
    public static String imeName = currentIme();

    /** Told when the default input method setting changes (the IME observer): reads the new one. */
    public static void onImeChanged() {
        imeName = currentIme();
    }

    /** The current input method's package, or null when the setting is not there. */
    public static String currentIme() {
        Context context = AppContextHolder2.getAppContext();
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (id == null) {
            return null;
        }
        int slash = id.indexOf('/');
        return slash >= 0 ? id.substring(0, slash) : id;
    }
}
