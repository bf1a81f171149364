package ads_mobile_sdk;

/** Stand-in for a class of the Google next-gen mobile ads SDK, which no registry serves and whose ad services are not rebuilt ({@code ads_mobile_sdk.l7}): a message type whose {@code q()} gives its shared default instance (the default value of a map entry in {@code DescriptorHolder}). */
public class l7 {
    private static final l7 DEFAULT_INSTANCE = new l7();

    public static l7 q() {
        return DEFAULT_INSTANCE;
    }
}
