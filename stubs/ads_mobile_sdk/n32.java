package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.n32}): one of the SDK's generated message types, whose shared default instance the app's copy of its builder table ({@code SdkProviderSelector}) picks by index; it holds no fields. */
public final class n32 extends hr0 {
    private static final n32 DEFAULT_INSTANCE = new n32();

    public static n32 L() {
        return DEFAULT_INSTANCE;
    }
}
