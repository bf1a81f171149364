package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.hj1}): one of the SDK's generated message types, whose shared default instance the app's copy of its map-entry table ({@code ProtoSchemas}) takes as the entry's default value; it holds no fields. */
public final class hj1 extends hr0 {
    private static final hj1 DEFAULT_INSTANCE = new hj1();

    public static hj1 r() {
        return DEFAULT_INSTANCE;
    }
}
