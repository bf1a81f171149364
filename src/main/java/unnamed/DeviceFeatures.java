package unnamed;

/**
 * Device capabilities the home animation asks about. isRedirectSupported: whether the device can
 * show the home page directly after the launcher's blank redirect (LauncherActivity sets the
 * "blankRedirect" extra); without it the normal enter animation runs.
 */
public final class DeviceFeatures {
    public static volatile boolean redirectSupported;

    private DeviceFeatures() {
    }

    public static boolean isRedirectSupported() {
        return redirectSupported;
    }
}
