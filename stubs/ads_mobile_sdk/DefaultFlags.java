package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.DefaultFlags}): the shared default flags that ProviderFactory2 hands out. */
public final class DefaultFlags {
    public static final DefaultFlags INSTANCE = new DefaultFlags();

    private DefaultFlags() {
    }
}
