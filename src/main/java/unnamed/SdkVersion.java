/*
 * Holds the Android SDK level in SDK_INT, or null when it cannot be read or is not a positive
 * Integer.
 */
package unnamed;

public abstract class SdkVersion {
    public static final Integer SDK_INT;

    // Read reflectively so this also works where android.os.Build is absent
    static {
        Integer sdkInt;
        try {
            Object object = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (object instanceof Integer) {
                sdkInt = (Integer) object;
            } else {
                sdkInt = null;
            }
        } catch (Throwable throwable) {
            // Catching Throwable also covers a missing class or field and linkage errors, all of
            // which give null.
            sdkInt = null;
        }
        // Zero or negative values are treated as unknown.
        SDK_INT = sdkInt != null && sdkInt.intValue() > 0 ? sdkInt : null;
    }
}
