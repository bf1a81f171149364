package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * State of the blur pattern's bottom bar for the maker's side-by-side assistant mode: whether the
 * bar may blur, whether it must stay transparent over the navigation bar, and whether its last
 * layout left it empty over gesture navigation (then it shows transparent). The side-by-side mode
 * is a feature of the maker's system; no other system has it, so it is never supported here and
 * the bar keeps its background and blur.
 */
public final class YoYoBysideHelper {
    /** Whether the bottom blur is wanted. */
    public boolean enabled;

    /** Whether the last layout made the bar transparent, and whether that flipped its state. */
    public boolean transparentState;

    public boolean stateChanged;

    public Context context;

    /** Whether the bar always uses a transparent navigation bar. */
    public boolean transparentNav;

    /** Whether the system offers the side-by-side assistant mode. */
    public static boolean isSupported(Context context) {
        return false;
    }

    /** Whether the system navigates by gestures (Settings.Secure navigation_mode 2). */
    public static boolean isGestureNavEnabled(Context context) {
        return context != null
                && Settings.Secure.getInt(context.getContentResolver(), "navigation_mode", 0) == 2;
    }

    /** The bar shows transparent in the side-by-side mode when asked to or when it is empty. */
    public boolean isTransparentBackground() {
        return isSupported(context) && (transparentNav || transparentState);
    }

    /** A transparent bar does not blur. */
    public boolean isBottomBlurForbidden() {
        return isTransparentBackground();
    }
}
