/*
 * A stateless singleton whose getSdkVersion forwards to SdkVersion.getVersion on each call.
 */
package unnamed;

public final class ProcessInfoProvider {
    public static final ProcessInfoProvider INSTANCE = new ProcessInfoProvider();

    public final int getSdkVersion() {
        return SdkVersion.getVersion();
    }
}
