package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.hc}): one of the SDK's generated message types, whose shared default instance the app's copy of its builder table ({@code DefaultSdkTypeHolder}) picks by index; it holds no fields. */
public final class hc extends hr0 {
    private static final hc DEFAULT_INSTANCE = new hc();

    public static hc L() {
        return DEFAULT_INSTANCE;
    }
}
