/*
 * Singleton that reads the version from SdkVersionUtils on each call.
 */
package unnamed;

public final class SdkVersionHolder {

    public static final SdkVersionHolder INSTANCE = new SdkVersionHolder();

    public final int getVersion() {
        return SdkVersionUtils.getVersion();
    }
}
