/*
 * Reads Build.VERSION.MAGIC_SDK_INT once, at class load, and caches whether it exceeds 31, logging
 * the result. Any Throwable during the read counts as unsupported.
 */
package unnamed;

import com.hihonor.android.os.Build;

public abstract class MagicCompat {
    public static final boolean magicSupported;

    static {
        boolean supported;
        try {
            supported = Build.VERSION.MAGIC_SDK_INT > 31;
        } catch (Throwable unused) {
            supported = false;
        }
        StringBuilder sb = new StringBuilder("HONOR_SDK ");
        sb.append(supported);

        VerificationLog.logInfo("MagicCompact", sb.toString());
        magicSupported = supported;
    }


    public static final boolean isMagicSupported() {
        return magicSupported;
    }
}
