package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.ns0}): a generated message type; {@code q()} gives its empty default instance. */
public final class ns0 extends hr0 {
    private static final ns0 DEFAULT = new ns0();

    public static ns0 q() {
        return DEFAULT;
    }
}
