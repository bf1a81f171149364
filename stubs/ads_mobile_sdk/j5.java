package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.j5}): one of the SDK's generated message types, whose shared default instance the app's copy of its builder table ({@code DefaultSdkTypeHolder}) picks by index; it holds no fields. */
public final class j5 extends hr0 {
    private static final j5 DEFAULT_INSTANCE = new j5();

    public static j5 L() {
        return DEFAULT_INSTANCE;
    }
}
