package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.mm}): one of the SDK's generated message types, whose shared default instance the app's copy of its map-entry table ({@code MessageSchemaHolder}) takes as the entry's default value; it holds no fields. */
public final class mm extends hr0 {
    private static final mm DEFAULT_INSTANCE = new mm();

    public static mm q() {
        return DEFAULT_INSTANCE;
    }
}
