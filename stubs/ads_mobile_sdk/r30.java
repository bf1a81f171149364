package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.r30}): one of the SDK's generated message types, whose shared default instance the app's copy of its builder table ({@code DefaultSdkTypeHolder}) picks by index; it holds no fields. */
public final class r30 extends hr0 {
    private static final r30 DEFAULT_INSTANCE = new r30();

    public static r30 L() {
        return DEFAULT_INSTANCE;
    }
}
