/*
 * Reads the platform's SDK_INT once, by reflection, when the class loads, so it also works where
 * the Build class is absent.
 */
package unnamed;

public abstract class AndroidSdkVersion {
    public static final Integer sdkInt;

    static {
        Integer num;
        Integer num2;
        try {
            Object obj = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            if (obj instanceof Integer) {
                num = (Integer) obj;
            } else {
                num = null;
            }
        } catch (Throwable unused) {
            num = null;
        }
        // A lookup failure, a non-Integer value, or a value of zero or less all leave sdkInt null.
        if (num != null && num.intValue() > 0) {
            num2 = num;
        } else {
            num2 = null;
        }
        sdkInt = num2;
    }
}
