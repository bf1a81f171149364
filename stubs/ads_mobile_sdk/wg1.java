package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.wg1}): one of the SDK's generated message types, whose shared default instance the app's copy of its builder table ({@code SdkProviderSelector}) picks by index; it holds no fields. */
public final class wg1 extends hr0 {
    private static final wg1 DEFAULT_INSTANCE = new wg1();

    public static wg1 L() {
        return DEFAULT_INSTANCE;
    }
}
