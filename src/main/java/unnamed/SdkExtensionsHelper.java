/*
 * Stateless singleton returning the platform's version for a given SDK extension; SdkExtensions
 * requires API level 30 or higher.
 */
package unnamed;

import android.os.ext.SdkExtensions;

/**
 * Delegates to {@link SdkExtensions#getExtensionVersion(int)}.
 */
public final class SdkExtensionsHelper {
    public static final SdkExtensionsHelper INSTANCE = new SdkExtensionsHelper();

    public final int getExtensionVersion(int extension) {
        return SdkExtensions.getExtensionVersion(extension);
    }
}
