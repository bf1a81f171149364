/*
 * Provider built from a fresh ProviderSource, with EMPTY being one such instance created once.
 */
package unnamed;

public final class EmptyProvider extends ConfigurableProvider {
    public static final EmptyProvider EMPTY;

    public EmptyProvider(final ProviderSource source) {
        super(source);
    }

    static {
        // Each EmptyProvider, including EMPTY, gets its own ProviderSource.
        ProviderSource source = new ProviderSource();
        EMPTY = new EmptyProvider(source);
    }
}
