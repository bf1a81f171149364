package unnamed;

import android.content.pm.PackageManager;
import android.view.Window;
import android.view.WindowManager;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

/**
 * Window blur utils
 */
public abstract class WindowBlurUtils {

    /**
     * request checksums of an installed package.
     */
    public static void requestChecksums(PackageManager manager, String packageName, ArrayList trustedInstallers, PackageManager.OnChecksumsReadyListener listener)
            throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Split APKs are left out of the request.
        manager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }

    /**
     * enable background blur in window .
     */
    public static void enableBackgroundBlur(Window window) {
        // Blur radius in pixels.
        window.setBackgroundBlurRadius(110);
    }

    /**
     * disable blur behind
     */
    public static void disableBlurBehind(WindowManager.LayoutParams layoutParams) {
        // A radius of 0 turns the blur off.
        layoutParams.setBlurBehindRadius(0);
    }

    /**
     * disable background blur in window.
     */
    public static void disableBackgroundBlur(Window window) {
        window.setBackgroundBlurRadius(0);
    }
}
