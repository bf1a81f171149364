package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ms0}): one of the SDK's generated message types, whose shared default instance the app's copy of its builder table ({@code SdkProviderSelector}) picks by index; it holds no fields. */
public final class ms0 extends hr0 {
    private static final ms0 DEFAULT_INSTANCE = new ms0();

    public static ms0 L() {
        return DEFAULT_INSTANCE;
    }
}
