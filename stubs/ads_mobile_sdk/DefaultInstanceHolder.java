package ads_mobile_sdk;

/** Stand-in for the next-gen mobile ads SDK's class DefaultInstanceHolder (no registry serves the SDK): only the members its callers use. The shared instance that SchemaHolder reads before it loads the map-field schemas; it holds itself. (Not the app's unnamed.DefaultInstanceHolder, a state reducer.) */
public final class DefaultInstanceHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();

    private DefaultInstanceHolder() {
    }
}
