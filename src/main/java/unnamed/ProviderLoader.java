package unnamed;

/**
 * Holds one process-wide provider picked once when the class loads.
 */
public abstract class ProviderLoader {
    public static final oc7 provider;

    static {
        oc7 providerLoader;
        try {
            providerLoader = (oc7) pc7.class.newInstance();
        } catch (final ClassCastException unused) {
            providerLoader = null;
        } catch (final InstantiationException unused) {
            providerLoader = null;
        } catch (final IllegalAccessException unused) {
            providerLoader = null;
        }
        // Any failure to create the pc7 instance falls back to a plain oc7, so provider is never
        // null.
        provider = providerLoader != null ? providerLoader : new oc7();
    }
}
