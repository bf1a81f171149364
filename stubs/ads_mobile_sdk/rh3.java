package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.rh3}): one of the SDK's generated message types, whose shared default instance the app's copy of its builder table ({@code SdkProviderSelector}) picks by index; it holds no fields. */
public final class rh3 extends hr0 {
    private static final rh3 DEFAULT_INSTANCE = new rh3();

    public static rh3 L() {
        return DEFAULT_INSTANCE;
    }
}
