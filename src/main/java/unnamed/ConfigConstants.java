/*
 * Declares a shared bundle field key and a bundle creator, both set once in the static block.
 */
package unnamed;

public abstract class ConfigConstants implements BundleConvertible {

    public static final String FIELD_KEY;
    public static final BundleCreator CREATOR;

    static {
        int sdkInt = PlatformUtil.sdkInt;
        // Zero written in radix 36 is "0".
        FIELD_KEY = Integer.toString(0, 36);
        CREATOR = new BundleCreator(13);
    }
}
